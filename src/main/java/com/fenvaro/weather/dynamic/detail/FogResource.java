/*
 * Holds the bitmaps and sprites for the fog layer. Its owner must fill in both arrays before
 * loadResources runs. loadResources walks indices 0 to 16, picks one of the four bitmaps for each
 * index and stores a new sprite in the matching slot. stop cancels the pending task, recycles the
 * bitmaps and drops both arrays, so the instance cannot be loaded again; Fog.getResource builds a
 * fresh one on each call.
 */
package com.fenvaro.weather.dynamic.detail;

import android.graphics.Bitmap;

import com.fenvaro.weather.dynamic.base.PreparableResource;

import util.BitmapUtil;

public final class FogResource extends PreparableResource {
   /**
    * Four slots set by Fog.getResource; indices 0 to 3 must exist because loadResources reads each
    * of them.
    */
   public Bitmap[] bitmaps;
   public FogResource.FogSprite[] sprites;

   @Override
   public final void loadResources() {
      if (!BitmapUtil.isAvailable(this.bitmaps[0]) && !BitmapUtil.isAvailable(this.bitmaps[1]) && !BitmapUtil.isAvailable(this.bitmaps[2])) {
         BitmapUtil.isAvailable(this.bitmaps[3]);
      }

      // Index ranges map to bitmaps: 0 to 4 use bitmap 0, 5 to 10 bitmap 1, 11 to 14 bitmap 2, and
      // 15 to 16 bitmap 3. Every index from 0 to 16 matches a case, so each slot ends up holding
      // its own sprite.
      for(int index = 0; index < 17; ++index) {
         FogResource.FogSprite sprite = null;
         switch(index) {
         case 0: {
            Bitmap bitmap = this.bitmaps[0];
            sprite = new FogResource.FogSprite();
            break;
         }
         case 1: {
            Bitmap bitmap = this.bitmaps[0];
            sprite = new FogResource.FogSprite();
            break;
         }
         case 2: {
            Bitmap bitmap = this.bitmaps[0];
            sprite = new FogResource.FogSprite();
            break;
         }
         case 3: {
            Bitmap bitmap = this.bitmaps[0];
            sprite = new FogResource.FogSprite();
            break;
         }
         case 4: {
            Bitmap bitmap = this.bitmaps[0];
            sprite = new FogResource.FogSprite();
            break;
         }
         case 5:
         case 6: {
            Bitmap bitmap = this.bitmaps[1];
            sprite = new FogResource.FogSprite();
            break;
         }
         case 7: {
            Bitmap bitmap = this.bitmaps[1];
            sprite = new FogResource.FogSprite();
            break;
         }
         case 8: {
            Bitmap bitmap = this.bitmaps[1];
            sprite = new FogResource.FogSprite();
            break;
         }
         case 9: {
            Bitmap bitmap = this.bitmaps[1];
            sprite = new FogResource.FogSprite();
            break;
         }
         case 10: {
            Bitmap bitmap = this.bitmaps[1];
            sprite = new FogResource.FogSprite();
            break;
         }
         case 11: {
            Bitmap bitmap = this.bitmaps[2];
            sprite = new FogResource.FogSprite();
            break;
         }
         case 12: {
            Bitmap bitmap = this.bitmaps[2];
            sprite = new FogResource.FogSprite();
            break;
         }
         case 13: {
            Bitmap bitmap = this.bitmaps[2];
            sprite = new FogResource.FogSprite();
            break;
         }
         case 14: {
            Bitmap bitmap = this.bitmaps[2];
            sprite = new FogResource.FogSprite();
            break;
         }
         case 15: {
            Bitmap bitmap = this.bitmaps[3];
            sprite = new FogResource.FogSprite();
            break;
         }
         case 16: {
            Bitmap bitmap = this.bitmaps[3];
            sprite = new FogResource.FogSprite();
            break;
         }
         }

         if (sprite != null) {
            Math.random();
            Math.random();
            this.sprites[index] = sprite;
         }
      }

   }

   @Override
   public final void stop() {
      // Order is: cancel the task, then recycle the bitmaps, then drop both arrays; a later
      // loadResources call would throw on the null bitmaps array.
      this.cancelTask();
      BitmapUtil.recycle(this.bitmaps);
      this.bitmaps = null;
      this.sprites = null;
   }

   /**
    * Static nested class, so sprites hold no reference to the FogResource that created them.
    */
   public static final class FogSprite {
   }
}
