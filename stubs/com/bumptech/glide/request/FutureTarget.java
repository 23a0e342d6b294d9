// Stand-in for Glide 4 (com.bumptech.glide.request.FutureTarget): the result of submit() / downloadOnly(), read with get().
package com.bumptech.glide.request;

import java.util.concurrent.Future;

public interface FutureTarget<R> extends Future<R> {
}
