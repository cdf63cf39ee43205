/*
 * A UiMarker that asks for navigation to one NavTab; the constructor rejects a null page. Two
 * markers are equal only when they hold the same NavTab object, compared with ==.
 */
package app.wallet3;

import kotlin.jvm.internal.Intrinsics;

public final class NavigatePage implements UiMarker {
   public final NavTab page;

   public NavigatePage(NavTab page) {
      Intrinsics.checkNotNullParameter(page, "page");
      this.page = page;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof NavigatePage)) {
         return false;
      }
      NavigatePage that = (NavigatePage) other;
      return this.page == that.page;
   }

   @Override
   public final int hashCode() {
      return this.page.hashCode();
   }

   @Override
   public final String toString() {
      // The label printed is Navigate, not the class name.
      return "Navigate(page=" + this.page + ")";
   }
}
