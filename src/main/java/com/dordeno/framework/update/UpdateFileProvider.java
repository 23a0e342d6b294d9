/*
 * An empty FileProvider subclass, so it can be registered separately.
 */
package com.dordeno.framework.update;

import androidx.core.content.FileProvider;

public class UpdateFileProvider extends FileProvider {
}
