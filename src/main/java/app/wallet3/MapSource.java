/*
 * Interface for objects that produce a raw Map through toMap.
 */
package app.wallet3;

import java.util.Map;

public interface MapSource {
   Map toMap();
}
