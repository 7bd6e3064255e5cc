/*
 * Uses reflection to reach into the sticky list headers WrapperView. isWrapperView matches a
 * view's class by canonical name, and getWrappedItemView reads the private mItem field to return
 * the view it wraps. Reflection failures are logged and the method returns null.
 */
package com.quatato.librarySupportHandlers;

import android.view.View;

import com.quatato.ServiceLocator;

import java.lang.reflect.Field;

public class StickyHeaderReflection {

    public static View getWrappedItemView(Object view) {
        View wrappedView = null;
        try {
            // The class is looked up by name at run time, so this compiles without that library,
            // and its absence ends in ClassNotFoundException.
            Field field = Class.forName("se.emilsjolander.stickylistheaders.WrapperView").getDeclaredField("mItem");

            if (field != null) {
                // mItem is not public, so access checks are turned off before reading.
                field.setAccessible(true);
                wrappedView = (View)field.get(view);
            }
        } catch(NoSuchFieldException e) {
            // Only this branch passes the exception itself to the logger.
            ServiceLocator.getLogger().error(e, StickyHeaderReflection::getNoSuchFieldMessage);
        } catch (IllegalAccessException e) {
            ServiceLocator.getLogger().error(null, StickyHeaderReflection::getIllegalAccessMessage);
        }
        catch (ClassNotFoundException e) {
            ServiceLocator.getLogger().error(null, StickyHeaderReflection::getClassNotFoundMessage);
        }

        return wrappedView;
    }

    public static boolean isWrapperView(View view) {
        // Uses contains, so any canonical name that includes this text counts as a match.
        return view.getClass().getCanonicalName().contains("se.emilsjolander.stickylistheaders.WrapperView");
    }

    private static String getNoSuchFieldMessage(){
        return  "OneOnMenuItemClickListener - Reflection: No Such Field. ";
    }

    private static String getIllegalAccessMessage(){
        return "OneOnMenuItemClickListener - Reflection: Illegal Access. ";
    }

    private static String getClassNotFoundMessage(){
        return  "OneOnMenuItemClickListener - Reflection: Class Not Found. ";
    }
}
