package com.squareup.picasso;

import android.graphics.Bitmap;

/**
 * A cache that does not store a cache at all.
 */
final class b_2 implements a_2 {
  @Override
  public Bitmap a(String key) {
    return null;
  }

  @Override
  public void a(String key, Bitmap bitmap) {
    // Ignore.
  }

  @Override
  public int b() {
    return 0;
  }

  @Override
  public int a() {
    return 0;
  }
}
