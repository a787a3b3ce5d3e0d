/*
 * Contract for one pipeline step: complete runs it against a request and getTag names it.
 */
package app.imageaction;

import request.ImageRequest;

public interface ImageAction {

    void complete(ImageRequest imageRequest);

    String getTag();
}
