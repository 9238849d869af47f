package com.squareup.picasso;

import android.graphics.Bitmap;

public interface a_2 {
  Bitmap a(String key);

  void a(String key, Bitmap bitmap);

	int a();

	int b();

  /** Shared instance that stores nothing. */
  a_2 a = new b_2();
}
