// Stand-in for Glide 4 (com.bumptech.glide.load.DataSource): where a loaded resource came from (the stand-in tells no listener).
package com.bumptech.glide.load;

public enum DataSource {
}
