/*
 * Builds a mini notification's row of views in code and lets the nested Builder fill it in. The
 * private constructor lays out the image, a vertical title and message column, the action button
 * and the close button from left to right. Each Builder creates exactly one view when it is
 * constructed, and every setter writes straight into that view. build then hands back that same
 * instance.
 */
package com.quatato;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The mini notification's view, built in code: its image, title and message, its button and a
 * close button, on the notification's background colour.
 */
class MiniNotificationView extends LinearLayout {
    /**
     * Package-visible so code in this package can reach the child views directly, for example to
     * attach click listeners to the button and close button.
     */
    final ImageView image;
    final TextView title;
    final TextView message;
    final Button button;
    final ImageButton closeButton;

    /**
     * Private, so the Builder is the only way to get an instance.
     */
    private MiniNotificationView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        image = new ImageView(context);
        title = new TextView(context);
        message = new TextView(context);
        button = new Button(context);
        closeButton = new ImageButton(context);
        // The close button uses the platform's stock close icon, so no module drawable is needed.
        closeButton.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);

        LinearLayout text = new LinearLayout(context);
        text.setOrientation(VERTICAL);
        text.addView(title);
        text.addView(message);

        addView(image);
        // A width of 0 with weight 1 gives the text column all the width the image and buttons
        // leave free. Long text then wraps instead of pushing the buttons off the row.
        addView(text, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(button);
        addView(closeButton);
    }

    static class Builder {
        private final MiniNotificationView view;

        Builder(Context context) {
            view = new MiniNotificationView(context);
        }

        /** No image hides the image view. */
        Builder setImage(Bitmap bitmap) {
            view.image.setImageBitmap(bitmap);
            // GONE rather than INVISIBLE, so a missing image takes no space and the text column
            // starts at the left edge.
            view.image.setVisibility(bitmap == null ? GONE : VISIBLE);
            return this;
        }

        Builder setTitle(String title) {
            view.title.setText(title);
            return this;
        }

        Builder setMessage(String message) {
            view.message.setText(message);
            return this;
        }

        Builder setButtonText(String buttonText) {
            view.button.setText(buttonText);
            return this;
        }

        Builder setBackgroundColor(int color) {
            view.setBackgroundColor(color);
            return this;
        }

        /**
         * Returns the same view on every call. A second build yields the one instance, which can
         * sit in only one parent at a time.
         */
        MiniNotificationView build() {
            return view;
        }
    }
}
