// Stand-in for okhttp3.RequestBody under its shrunk name: bytes of the given media type.
package v5;

import okhttp3.RequestBody;

public final class r_2 {
    public final RequestBody real;

    public r_2(n_2 mediaType, int length, byte[] bytes) {
        this.real = RequestBody.create(bytes, mediaType == null ? null : mediaType.real, 0, length);
    }
}
