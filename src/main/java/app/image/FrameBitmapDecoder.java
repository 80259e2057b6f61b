package app.image;

import android.graphics.Bitmap;

import k1.j_2;
import k1.k_2;

import j1.a_2;

import n1.u_2;

import o1.e_2;

import v1.d_2;

/**
 * A resource decoder that turns the frame provided by its source into a Bitmap resource, using a
 * bitmap pool. It accepts every source.
 */
public final class FrameBitmapDecoder implements k_2<a_2, Bitmap> {
  private final e_2 bitmapPool;

  public FrameBitmapDecoder(e_2 bitmapPool) {
    this.bitmapPool = bitmapPool;
  }

  /**
   * Every source is accepted, so options never make this decoder decline.
   */
  @Override public boolean a(a_2 source, j_2 options) {
    return true;
  }

  @Override public u_2<Bitmap> b(a_2 source, int width, int height, j_2 options) {
    // Width and height are not used; the result depends only on source.b() and the pool.
    return d_2.f(source.b(), bitmapPool);
  }
}
