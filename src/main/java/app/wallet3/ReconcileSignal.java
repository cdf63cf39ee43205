/*
 * UI marker asking to reconcile one activity, identified only by its activity id. Equality and
 * hashing use that id alone, so two markers for the same id are equal.
 */
package app.wallet3;

public final class ReconcileSignal implements UiMarker {
  public final String activityId;

  public ReconcileSignal(String string) {
    I4.k_2.e(string, "activityId");
    this.activityId = string;
  }

  public final boolean equals(Object object) {
    if (this == object) {
      return true;
    } else if (!(object instanceof ReconcileSignal)) {
      return false;
    } else {
      ReconcileSignal other = (ReconcileSignal) object;
      return I4.k_2.a(activityId, other.activityId);
    }
  }

  public final int hashCode() {
    return this.activityId.hashCode();
  }

  /**
   * Prints as Reconcile(activityId=...), without the Signal suffix of the class name.
   */
  public final String toString() {
    StringBuilder stringBuilder = new StringBuilder();
    stringBuilder.append("Reconcile(activityId=");
    stringBuilder.append(activityId);
    stringBuilder.append(")");
    return stringBuilder.toString();
  }
}
