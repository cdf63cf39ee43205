/*
 * UI marker asking to review one activity, identified by its activity id. Equality and hashing use
 * that id alone, so two markers for the same id are equal.
 */
package app.wallet3;

public final class ReviewSignal implements UiMarker {
  public final String activityId;

  public ReviewSignal(String string) {
    this.activityId = string;
  }

  public final boolean equals(Object object) {
    if (this == object) {
      return true;
    } else if (!(object instanceof ReviewSignal)) {
      return false;
    } else {
      ReviewSignal other = (ReviewSignal) object;
      return I4.k_2.a(activityId, other.activityId);
    }
  }

  public final int hashCode() {
    return this.activityId.hashCode();
  }

  /**
   * Prints the id under the label id, where the other markers use activityId.
   */
  public final String toString() {
    StringBuilder stringBuilder = new StringBuilder();
    stringBuilder.append("ReviewSignal(id=");
    stringBuilder.append(activityId);
    stringBuilder.append(")");
    return stringBuilder.toString();
  }
}
