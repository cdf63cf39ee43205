/*
 * Immutable value for one price candle: a millisecond timestamp and five doubles. Equality and
 * hashing use all six fields, so two candles with the same numbers are equal.
 */
package app.wallet3;

public final class CandleUi {
  public final long timestampMs;
  public final double open;
  public final double high;
  public final double low;
  public final double close;
  public final double volume;

  public CandleUi(long timestampMs, double open, double high, double low, double close, double volume) {
    this.timestampMs = timestampMs;
    this.open = open;
    this.high = high;
    this.low = low;
    this.close = close;
    this.volume = volume;
  }

  /**
   * Double.compare counts NaN as equal to NaN and tells 0.0 apart from -0.0. This matches
   * Double.hashCode, so equal candles always hash alike.
   */
  public final boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof CandleUi)) return false;
    CandleUi that = (CandleUi) other;
    if (this.timestampMs != that.timestampMs) return false;
    if (Double.compare(this.open, that.open) != 0) return false;
    if (Double.compare(this.high, that.high) != 0) return false;
    if (Double.compare(this.low, that.low) != 0) return false;
    if (Double.compare(this.close, that.close) != 0) return false;
    return Double.compare(this.volume, that.volume) == 0;
  }

  /**
   * Horner form over the six hashes with multiplier 31. A candle with timestampMs 1 and every
   * price and the volume at 0.0 hashes to 31 to the fifth power, 28629151.
   */
  public final int hashCode() {
    int a = Long.hashCode(this.timestampMs);
    int b = Double.hashCode(this.open);
    int c = Double.hashCode(this.high);
    int d = Double.hashCode(this.low);
    int e = Double.hashCode(this.close);
    int f = Double.hashCode(this.volume);
    return f + ((e + ((d + ((c + ((b + (a * 31)) * 31)) * 31)) * 31)) * 31);
  }

  public final String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("CandleUi(timestampMs=");
    sb.append(this.timestampMs);
    sb.append(", open=");
    sb.append(this.open);
    sb.append(", high=");
    sb.append(this.high);
    sb.append(", low=");
    sb.append(this.low);
    sb.append(", close=");
    sb.append(this.close);
    sb.append(", volume=");
    sb.append(this.volume);
    sb.append(")");
    return sb.toString();
  }
}
