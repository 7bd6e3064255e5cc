package com.quatato.captures;

import android.view.View;

import androidx.annotation.NonNull;

import com.quatato.ServiceLocator;
import com.quatato.highlight.listeners.InterceptorBase;
import com.quatato.scrollhandlers.ScrollHandler;

/**
 * Keeps all capture, highlight and scroll state for a view in one ViewTagState stored under a
 * single view tag key, so these features share the key without overwriting each other.
 */
public class ViewCaptureTags {
    /**
     * Must be set through setTagKey before any setter runs; View.setTag(int, Object) throws
     * IllegalArgumentException for keys that are not application resource ids.
     */
    private static int tagKey;

    /**
     * Returns null for a null view, a view with no tag, or a view whose tag under the key is not a
     * ViewTagState.
     */
    public static ScrollHandler getScrollHandler(View view) {
        if (view == null) {
            return null;
        } else {
            Object tag = view.getTag(tagKey);
            if (tag != null) {
                try {
                    // Another object stored under the same key is logged and treated as if no
                    // state were present.
                    ViewCaptureTags.ViewTagState state = (ViewCaptureTags.ViewTagState)tag;
                    return state.getScrollHandler();
                } catch (ClassCastException ex) {
                    ServiceLocator.getLogger().error(ex, () -> {
                        return describeScrollHandlerCastError(tag);
                    });
                    return null;
                }
            } else {
                return null;
            }
        }
    }

    public static BaseCapture getCaptureListener(View view) {
        if (view == null) {
            return null;
        } else {
            Object tag = view.getTag(tagKey);
            if (tag != null) {
                try {
                    ViewCaptureTags.ViewTagState state = (ViewCaptureTags.ViewTagState)tag;
                    return state.getCaptureListener();
                } catch (ClassCastException ex) {
                    ServiceLocator.getLogger().error(ex, () -> {
                        return describeCaptureListenerCastError(tag);
                    });
                    return null;
                }
            } else {
                return null;
            }
        }
    }

    public static InterceptorBase getHighlightListener(View view) {
        if (view == null) {
            return null;
        } else {
            Object tag = view.getTag(tagKey);
            if (tag != null) {
                try {
                    ViewCaptureTags.ViewTagState state = (ViewCaptureTags.ViewTagState)tag;
                    return state.getHighlightListener();
                } catch (ClassCastException ex) {
                    ServiceLocator.getLogger().error(ex, () -> {
                        return describeHighlightListenerCastError(tag);
                    });
                    return null;
                }
            } else {
                return null;
            }
        }
    }

    /**
     * False for a null view, a missing tag or a tag of another type, so untagged views count as
     * not enabled.
     */
    public static boolean isCaptureEnabled(View view) {
        if (view == null) {
            return false;
        } else {
            Object tag = view.getTag(tagKey);
            if (tag != null) {
                try {
                    ViewCaptureTags.ViewTagState state = (ViewCaptureTags.ViewTagState)tag;
                    return state.isEnabled();
                } catch (ClassCastException ex) {
                    ServiceLocator.getLogger().error(ex, () -> {
                        return describeEnabledCastError(tag);
                    });
                    return false;
                }
            } else {
                return false;
            }
        }
    }

    /**
     * Same fallback as isCaptureEnabled: anything other than a ViewTagState reads as not
     * highlighted.
     */
    public static boolean isHighlighted(View view) {
        if (view == null) {
            return false;
        } else {
            Object tag = view.getTag(tagKey);
            if (tag != null) {
                try {
                    ViewCaptureTags.ViewTagState state = (ViewCaptureTags.ViewTagState)tag;
                    return state.isHighlighted();
                } catch (ClassCastException ex) {
                    ServiceLocator.getLogger().error(ex, () -> {
                        return describeHighlightedCastError(tag);
                    });
                    return false;
                }
            } else {
                return false;
            }
        }
    }

    private static String describeScrollHandlerCastError(Object tag) {
        return String.format("Error while trying to obtain view meta information: %s can\'t be casted to %s", tag.getClass().getName(), ViewTagState.class.getSimpleName());
    }

    private static String describeCaptureListenerCastError(Object tag) {
        return String.format("Error while trying to obtain view meta information: %s can\'t be casted to %s", tag.getClass().getName(), ViewTagState.class.getSimpleName());
    }

    private static String describeHighlightListenerCastError(Object tag) {
        return String.format("Error while trying to obtain view meta information: %s can\'t be casted to %s", tag.getClass().getName(), ViewTagState.class.getSimpleName());
    }

    private static String describeEnabledCastError(Object tag) {
        return String.format("Error while trying to obtain view meta information: %s can\'t be casted to %s", tag.getClass().getName(), ViewTagState.class.getSimpleName());
    }

    private static String describeHighlightedCastError(Object tag) {
        return String.format("Error while trying to obtain view meta information: %s can\'t be casted to %s", tag.getClass().getName(), ViewTagState.class.getSimpleName());
    }

    private static String describeSetEnabledCastError(Object tag) {
        return String.format("Error while trying to obtain view meta information: %s can\'t be casted to %s", tag.getClass().getName(), ViewTagState.class.getSimpleName());
    }

    private static String describeSetScrollHandlerCastError(Object tag) {
        return String.format("Error while trying to obtain view meta information: %s can\'t be casted to %s", tag.getClass().getName(), ViewTagState.class.getSimpleName());
    }

    private static String describeSetHighlightCastError(Object tag) {
        return String.format("Error while trying to obtain view meta information: %s can\'t be casted to %s", tag.getClass().getName(), ViewTagState.class.getSimpleName());
    }

    /**
     * Creates the state on first use. A null listener clears the stored one, while the scroll
     * handler and highlight fields keep their values.
     */
    public static void setCaptureOptions(View view, boolean enabled, BaseCapture listener) {
        if (view == null) {
            return;
        }
        Object tag = view.getTag(tagKey);
        ViewTagState state;
        if (tag == null) {
            state = new ViewTagState();
            tag = state;
        } else {
            try {
                state = (ViewTagState) tag;
                tag = state;
            } catch (ClassCastException e) {
                // Copied into an effectively final local because tag is reassigned above, and a
                // lambda can only capture effectively final variables.
                Object failedTag = tag;
                ServiceLocator.getLogger().error(e, () -> describeSetEnabledCastError(failedTag));
                // A tag of another type is left in place rather than replaced, so whatever else
                // was stored under the key survives.
                return;
            }
        }
        state.setEnabled(enabled);
        state.setCaptureListener(listener);
        // Needed for a newly created state; for an existing one it stores the same object again.
        view.setTag(tagKey, tag);
    }

    public static void setTagKey(int key) {
        tagKey = key;
    }

    /**
     * Only the scroll handler changes; enabled, highlighted and both listeners keep their values.
     */
    public static void setScrollHandler(View view, @NonNull ScrollHandler scrollHandler) {
        if (view == null) {
            return;
        }
        Object tag = view.getTag(tagKey);
        ViewTagState state;
        if (tag == null) {
            state = new ViewTagState();
            tag = state;
        } else {
            try {
                state = (ViewTagState) tag;
                tag = state;
            } catch (ClassCastException e) {
                Object failedTag = tag;
                ServiceLocator.getLogger().error(e, () -> describeSetScrollHandlerCastError(failedTag));
                return;
            }
        }
        state.setScrollHandler(scrollHandler);
        view.setTag(tagKey, tag);
    }

    /**
     * Same create-or-update rule as setCaptureOptions, touching only the highlight flag and
     * listener.
     */
    public static void setHighlightOptions(View view, boolean enabled, InterceptorBase listener) {
        if (view == null) {
            return;
        }
        Object tag = view.getTag(tagKey);
        ViewTagState state;
        if (tag == null) {
            state = new ViewTagState();
            tag = state;
        } else {
            try {
                state = (ViewTagState) tag;
                tag = state;
            } catch (ClassCastException e) {
                Object failedTag = tag;
                ServiceLocator.getLogger().error(e, () -> describeSetHighlightCastError(failedTag));
                return;
            }
        }
        state.setHighlighted(enabled);
        state.setHighlightListener(listener);
        view.setTag(tagKey, tag);
    }

    /**
     * Plain mutable holder whose fields start false or null; the accessors add no checks.
     */
    private static class ViewTagState {
        private boolean enabled;
        private boolean highlighted;
        private BaseCapture captureListener;
        private ScrollHandler scrollHandler;
        private InterceptorBase highlightListener;

        public InterceptorBase getHighlightListener() {
            return highlightListener;
        }

        public BaseCapture getCaptureListener() {
            return captureListener;
        }

        public ScrollHandler getScrollHandler() {
            return scrollHandler;
        }

        public boolean isEnabled() {
            return enabled;
        }

        public boolean isHighlighted() {
            return highlighted;
        }

        public void setHighlightListener(InterceptorBase listener) {
            this.highlightListener = listener;
        }

        public void setCaptureListener(BaseCapture listener) {
            this.captureListener = listener;
        }

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }

        public void setScrollHandler(ScrollHandler scrollHandler) {
            this.scrollHandler = scrollHandler;
        }

        public void setHighlighted(boolean highlighted) {
            this.highlighted = highlighted;
        }
    }
}
