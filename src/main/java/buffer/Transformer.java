/*
 * Contract for turning one resource into another under given options.
 */
package buffer;

import i4.h;

import app.cache.b0_2;

public interface Transformer {

    b0_2 transform(b0_2 input,
                   h options);

}
