/*
 * A UiMarker that asks to open one ToolKind; the constructor rejects a null tool. Equality
 * compares the tool with ==, so two markers match only when they hold the same ToolKind object.
 */
package app.wallet3;

import kotlin.jvm.internal.Intrinsics;

public final class OpenTool implements UiMarker {
   public final ToolKind tool;

   public OpenTool(ToolKind tool) {
      Intrinsics.checkNotNullParameter(tool, "tool");
      this.tool = tool;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof OpenTool)) {
         return false;
      }
      OpenTool that = (OpenTool) other;
      return this.tool == that.tool;
   }

   @Override
   public final int hashCode() {
      return this.tool.hashCode();
   }

   @Override
   public final String toString() {
      return "OpenTool(tool=" + this.tool + ")";
   }
}
