/*
 * Finds which child of a DrawerLayout is an open drawer by reading the private openState field of
 * each child's layout params through reflection. A reflection failure is logged and yields -1,
 * which makes that child count as closed.
 */
package com.quatato.highlight;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.quatato.ServiceLocator;
import com.quatato.sdk.logging.Logger;

import java.lang.reflect.Field;

final class DrawerLayoutHelper {

  static View findOpenDrawerChild(final DrawerLayout drawerLayout) {
    final int childCount = drawerLayout.getChildCount();
    for (int i = 0; i < childCount; i++) {
      final View child = drawerLayout.getChildAt(i);
      final DrawerLayout.LayoutParams lp = (DrawerLayout.LayoutParams) child.getLayoutParams();
      final int openState = getOpenState(lp);
      // The -1 check is needed because -1 has every bit set, so (-1 & 1) == 1 would otherwise
      // treat a failed read as open. For example, openState 3 has bit 0 set and counts as open,
      // while 2 does not.
      if (openState != -1 && (openState & 1) == 1) { // the drawer is open
        return child;
      }
    }

    return null;
  }

  private static int getOpenState(final DrawerLayout.LayoutParams lp) {
    int drawerOpenedState = -1;
    Logger logger = ServiceLocator.getLogger();
    try {
      Class<?> layoutParamsClass = Class.forName(DrawerLayout.LayoutParams.class.getName());
      // The field lookup and setAccessible call run again for every child on each call; nothing is
      // kept between calls.
      Field layoutParamsField = layoutParamsClass.getDeclaredField("openState");

      if (layoutParamsField != null) {
        layoutParamsField.setAccessible(true);
        drawerOpenedState = (int) layoutParamsField.get(lp);
      }

    } catch (NoSuchFieldException ex) {
      logger.error(ex, () -> getNoSuchFieldMessage());
    } catch (IllegalAccessException ex) {
      logger.error(ex, () -> getIllegalAccessMessage());
    } catch (ClassNotFoundException ex) {
      logger.error(ex, () -> getClassNotFoundMessage());
    }

    return drawerOpenedState;
  }

  private static String getNoSuchFieldMessage() {
    return "DrawerLayoutHelper - Reflection: No Such Field. ";
  }

  private static String getIllegalAccessMessage() {
    return "DrawerLayoutHelper - Reflection: Illegal Access. ";
  }

  private static String getClassNotFoundMessage() {
    return "DrawerLayoutHelper - Reflection: Class Not Found. ";
  }
}
