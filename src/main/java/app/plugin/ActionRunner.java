/*
 * Implements the single-method callback interface with four behaviours chosen by kind, and the two
 * Object constructor arguments mean something different in each. Kind 0 chains two callbacks. Kind
 * 1 removes a runnable using field k of the first object. Kind 2 calls f(null) on the first
 * object. Any other kind treats the argument as a draw scope and the first object as a list of
 * CandleUi: it finds the lowest low, highest high and largest finite volume, derives a vertical
 * scale from them, and computes grid, candle, volume-bar and optional crosshair geometry that it
 * passes to the scope's static helpers. Every branch returns y_2.a.
 */
package app.plugin;

import android.graphics.DashPathEffect;

import app.wallet3.CandleUi;
import app.wallet3.MarketScreens;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import t4.y_2;

/**
 * Callback whose behaviour is chosen by {@code kind}.
 */
public final class ActionRunner implements H4.c_2 {
    /**
     * Selects the branch in i; values other than 0, 1 and 2 take the chart path.
     */
    public final int kind;
    /**
     * Previous handler for kind 0, the object holding k for kind 1, the target of f(null) for kind
     * 2, and the List of CandleUi for the chart path.
     */
    public final Object machine;
    /**
     * New handler for kind 0, the runnable removed for kind 1, unused by kind 2, and the object
     * whose h() gives the crosshair position on the chart path.
     */
    public final Object state;

    public ActionRunner(int kind, Object machine, Object state) {
        this.kind = kind;
        this.machine = machine;
        this.state = state;
    }

    @Override
    public final Object i(Object p0) {
        switch (kind) {
            case 0: {
                // Runs the previous handler, if any, then the new one.
                H4.c_2 handler = (H4.c_2) machine;
                // The previous handler is null on the first install of a key, because
                // PluginRegistry passes whatever handlers.get returned.
                if (handler != null) {
                    handler.i(p0);
                }
                ((H4.c_2) state).i(p0);
                return y_2.a;
            }
            case 1: {
                ((U4.e_2) machine).k.removeCallbacks((U4.d_2) state);
                return y_2.a;
            }
            case 2: {
                ((b5.d_2) machine).f(null);
                return y_2.a;
            }
            default: {
                j0.d_2 drawScope = (j0.d_2) p0;

                List<CandleUi> candles = (List<CandleUi>) machine;

                Iterator<CandleUi> lowIterator = candles.iterator();
                // An empty list throws NoSuchElementException here, so nothing is passed to the
                // scope and the later division by candles.size() is not reached with zero.
                if (!lowIterator.hasNext()) {
                    throw new NoSuchElementException();
                }
                double minLow = lowIterator.next().low;
                while (lowIterator.hasNext()) {
                    minLow = Math.min(minLow, lowIterator.next().low);
                }
                Iterator<CandleUi> highIterator = candles.iterator();
                if (!highIterator.hasNext()) {
                    throw new NoSuchElementException();
                }
                double maxHigh = highIterator.next().high;
                while (highIterator.hasNext()) {
                    maxHigh = Math.max(maxHigh, highIterator.next().high);
                }
                // Prices are scaled relative to the highest high. With lows down to 90 and highs
                // up to 100, lowRatio is 0.9, range is 0.1, center is 0.058 + 0.95 = 1.008 and
                // span is 0.116.
                double lowRatio = minLow / maxHigh;
                // The 0.00001 floor keeps range, and so span, above zero when every low equals the
                // highest high.
                double range = Math.max(1.0 - lowRatio, 0.00001);
                double center = 0.58 * range + (lowRatio + 1.0) / 2.0;
                double span = range * 1.16;
                // The low 32 bits of d() hold a float used as the vertical extent. Candles use the
                // top 83% of it, while volume bars are measured from its full value.
                float chartHeight = Float.intBitsToFloat((int) (drawScope.d() & 0xffffffffL)) * 0.83f;
                // The high 32 bits of d() hold the horizontal extent, split into one equal slot
                // per candle: 1000 across 50 candles gives a slot of 20.
                float slotWidth = Float.intBitsToFloat((int) (drawScope.d() >> 32)) / candles.size();
                // Body width is 56% of the slot (11.2 for a slot of 20), capped by J(14) and never
                // below 1.
                float candleW = Math.max(1f, Math.min(0.56f * slotWidth, drawScope.J(14)));
                // Five rows sit at 0, 1/4, 1/2, 3/4 and all of chartHeight, each spanning from x 0
                // to the full horizontal extent.
                for (int i = 0; i < 5; i++) {
                    float y = i * chartHeight / 4f;
                    // Each point packs x into the high 32 bits and y into the low 32. The
                    // 0xffffffffL mask stops the sign extension of a negative y from overwriting
                    // x.
                    j0.d_2.m(drawScope, h0.q_2.b(0.65f, MarketScreens.gridColor),
                            (long) Float.floatToRawIntBits(0.0f) << 32 | (Float.floatToRawIntBits(y) & 0xffffffffL),
                            (long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (drawScope.d() >> 32))) << 32
                                    | (Float.floatToRawIntBits(y) & 0xffffffffL),
                            1f, null, 496);
                }

                // Volumes that are not finite count as zero.
                Iterator<CandleUi> volumeIterator = candles.iterator();
                if (!volumeIterator.hasNext()) {
                    throw new NoSuchElementException();
                }
                CandleUi firstCandle = volumeIterator.next();
                // Math.abs(v) <= Double.MAX_VALUE is false for NaN and for both infinities, which
                // is how the finiteness test works.
                double volume = Math.abs(firstCandle.volume) <= Double.MAX_VALUE ? firstCandle.volume : 0.0;
                while (volumeIterator.hasNext()) {
                    CandleUi candle = volumeIterator.next();
                    volume = Math.max(volume, Math.abs(candle.volume) <= Double.MAX_VALUE ? candle.volume : 0.0);
                }
                // The floor of 1.0 stops the bar division from dividing by zero when every volume
                // is zero or non-finite, and it scales volumes under 1 against 1.
                double maxVolume = Math.max(volume, 1.0);

                int index = 0;
                for (Object candleObj : candles) {
                    int idx = index++;
                    if (idx < 0) {
                        u4.m_2.D0();
                    }
                    CandleUi candle = (CandleUi) candleObj;
                    // Each candle sits at the centre of its slot: index 3 with a slot of 20 gives
                    // x 70.
                    float x = (idx + 0.5f) * slotWidth;
                    // A close equal to the open takes upColor.
                    long color = candle.close >= candle.open ? MarketScreens.upColor : MarketScreens.downColor;
                    float highY = MarketScreens.scaleValue(center, maxHigh, span, chartHeight, candle.high);
                    float lowY = MarketScreens.scaleValue(center, maxHigh, span, chartHeight, candle.low);
                    // The wick runs vertically at x from the scaled high to the scaled low, with
                    // width 1.4.
                    j0.d_2.m(drawScope, color,
                            (long) Float.floatToRawIntBits(x) << 32 | (Float.floatToRawIntBits(highY) & 0xffffffffL),
                            (long) Float.floatToRawIntBits(x) << 32 | (Float.floatToRawIntBits(lowY) & 0xffffffffL),
                            1.4f, null, 496);
                    float openY = MarketScreens.scaleValue(center, maxHigh, span, chartHeight, candle.open);
                    float closeY = MarketScreens.scaleValue(center, maxHigh, span, chartHeight, candle.close);
                    float bodyTop = Math.min(openY, closeY);
                    // The 1.5 minimum keeps a body whose open equals its close from having zero
                    // height.
                    float bodyHeight = Math.max(Math.abs(openY - closeY), 1.5f);
                    // Centres the body on x: with x 70 and width 11.2, the left edge is 64.4.
                    float rectX = x - candleW / 2f;
                    j0.d_2.o(drawScope, color,
                            (long) Float.floatToRawIntBits(rectX) << 32 | (Float.floatToRawIntBits(bodyTop) & 0xffffffffL),
                            (long) Float.floatToRawIntBits(candleW) << 32 | (Float.floatToRawIntBits(bodyHeight) & 0xffffffffL),
                            0f, 120);
                    // Only finite, positive volumes get a bar.
                    if (Math.abs(candle.volume) <= Double.MAX_VALUE && candle.volume > 0.0) {
                        // Bars rise from the bottom of the full vertical extent to at most 12% of
                        // it. Volume 500 out of a maximum of 1000, with an extent of 400, gives
                        // height 24 and top 376, below the 83% used by candles.
                        float barHeight = (float) (candle.volume / maxVolume
                                * Float.intBitsToFloat((int) (drawScope.d() & 0xffffffffL)) * 0.12f);
                        long barColor = h0.q_2.b(0.35f, color);
                        float barTop = Float.intBitsToFloat((int) (drawScope.d() & 0xffffffffL)) - barHeight;
                        j0.d_2.o(drawScope, barColor,
                                (long) Float.floatToRawIntBits(rectX) << 32 | (Float.floatToRawIntBits(barTop) & 0xffffffffL),
                                (long) Float.floatToRawIntBits(candleW) << 32 | (Float.floatToRawIntBits(barHeight) & 0xffffffffL),
                                0f, 120);
                    }
                }

                O.d0_2 scroll = (O.d0_2) state;
                // A negative h() leaves the crosshair out.
                if (scroll.h() >= 0.0f) {
                    // The position is turned into a candle index by its fraction of the horizontal
                    // extent: 505 of 1000 over 50 candles gives 25.25, which truncates to 25
                    // before being passed to r0.c_2.o with 0 and z0(candles).
                    int crosshairIndex = r0.c_2.o(
                            (int) (scroll.h() / Float.intBitsToFloat((int) (drawScope.d() >> 32)) * candles.size()), 0,
                            u4.m_2.z0(candles));
                    // The crosshair snaps to the centre of that candle's slot and to its close
                    // price, not to the raw position.
                    float crossX = (crosshairIndex + 0.5f) * slotWidth;
                    float crossY = MarketScreens.scaleValue(center, maxHigh, span, chartHeight,
                            candles.get(crosshairIndex).close);
                    // The DashPathEffect alternates on and off lengths of J(5) and J(4) from phase
                    // 0, and both crosshair segments share it.
                    h0.h_2 dashEffect = new h0.h_2(
                            new DashPathEffect(new float[]{drawScope.J(5), drawScope.J(4)}, 0.0f));
                    long crossColor = MarketScreens.secondaryTextColor;
                    // A vertical dashed segment at crossX spans the full vertical extent, followed
                    // by a horizontal one at crossY across the full width.
                    j0.d_2.m(drawScope, h0.q_2.b(0.75f, crossColor),
                            (long) Float.floatToRawIntBits(crossX) << 32 | (Float.floatToRawIntBits(0.0f) & 0xffffffffL),
                            (long) Float.floatToRawIntBits(crossX) << 32
                                    | (Float.floatToRawIntBits(Float.intBitsToFloat((int) (drawScope.d() & 0xffffffffL))) & 0xffffffffL),
                            1.0f, dashEffect, 464);
                    j0.d_2.m(drawScope, h0.q_2.b(0.75f, crossColor),
                            (long) Float.floatToRawIntBits(0.0f) << 32 | (Float.floatToRawIntBits(crossY) & 0xffffffffL),
                            (long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (drawScope.d() >> 32))) << 32
                                    | (Float.floatToRawIntBits(crossY) & 0xffffffffL),
                            1.0f, dashEffect, 464);
                    // Finally, D receives the crosshair point with J(3) and the unfaded
                    // crossColor.
                    j0.d_2.D(drawScope, crossColor, drawScope.J(3),
                            (long) Float.floatToRawIntBits(crossX) << 32 | (Float.floatToRawIntBits(crossY) & 0xffffffffL),
                            120);
                }
                return y_2.a;
            }
        }
    }
}
