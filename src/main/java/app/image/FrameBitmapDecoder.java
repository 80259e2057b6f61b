package app.image;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;

import com.bumptech.glide.gifdecoder.GifDecoder;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import com.bumptech.glide.load.resource.bitmap.BitmapResource;

/**
 * A resource decoder that turns the frame provided by its source into a Bitmap resource, using a
 * bitmap pool. It accepts every source.
 */
public final class FrameBitmapDecoder implements ResourceDecoder<GifDecoder, Bitmap> {
  private final BitmapPool bitmapPool;

  public FrameBitmapDecoder(BitmapPool bitmapPool) {
    this.bitmapPool = bitmapPool;
  }

  /**
   * Every source is accepted, so options never make this decoder decline.
   */
  @Override public boolean handles(GifDecoder source, Options options) {
    return true;
  }

  @Override public Resource<Bitmap> decode(GifDecoder source, int width, int height, Options options) {
    // Width and height are not used; the result depends only on source.b() and the pool.
    return BitmapResource.obtain(source.getNextFrame(), bitmapPool);
  }
}
