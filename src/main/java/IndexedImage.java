/**
 * Palette-indexed image in which each pixel byte, read unsigned as 0 to 255, selects an int colour
 * from the palette. It is opaque only when every palette entry has its top (alpha) byte all ones,
 * and a null palette makes it non-opaque. paint converts up to three rows at a time into the
 * static rowBuffer, which it shares with AnimatedImage, and only the vertical clip limits the
 * rows. Scaling is nearest-neighbour with 16.16 fixed-point steps sampled from half a step in;
 * resize scales before it updates width and height, because scalePixels reads them. getSubimage
 * shares the palette, and rotate and getGraphics always throw.
 */
public class IndexedImage extends Image {
   private int width;
   private int height;
   byte[] pixels;
   int[] palette;
   static int[] rowBuffer;

   public IndexedImage(int width, int height, int[] palette, byte[] pixels) {
      super(null);
      this.width = width;
      this.height = height;
      this.palette = palette;
      this.pixels = pixels;
      if(this.palette != null) {
         for(int i = 0; i < this.palette.length; ++i) {
            if((this.palette[i] & -16777216) != -16777216) {
               this.setOpaque(false);
               return;
            }
         }

         this.setOpaque(true);
      } else {
         this.setOpaque(false);
      }

   }

   public final Image getSubimage(int x, int y, int subWidth, int subHeight, boolean processAlpha) {
      byte[] subPixels = new byte[subWidth * subHeight];

      for(int i = 0; i < subPixels.length; ++i) {
         int row = i / subWidth;
         int source = x + i % subWidth + (y + row) * this.width;
         subPixels[i] = this.pixels[source];
      }

      return new IndexedImage(subWidth, subHeight, this.palette, subPixels);
   }

   public final Image rotate(int degrees) {
      throw new RuntimeException("The rotate method is not supported by indexed images at the moment");
   }

   public final Handler getGraphics() {
      throw new RuntimeException("Indexed image objects are immutable");
   }

   final void getRGB(int[] target, int offset, int x, int y, int areaWidth, int areaHeight) {
      int source = y * this.width + x;

      for(int row = 0; row < areaHeight; ++row) {
         int rowOffset = row * areaWidth;

         for(int column = 0; column < areaWidth; ++column) {
            int index = this.pixels[source + column] & 255;
            target[offset + rowOffset + column] = this.palette[index];
         }

         source += this.width;
      }

   }

   protected void paint(Handler graphics, Object nativeGraphics, int x, int y) {
      if(rowBuffer == null || rowBuffer.length < this.width * 3) {
         rowBuffer = new int[this.width * 3];
      }

      int clipY = graphics.getClipY();
      int clipBottom = graphics.getClipHeight() + clipY;
      int firstRow = 0;
      int lastRow = this.height;
      if(clipY > y) {
         firstRow = clipY - y;
      }

      if(clipBottom < y + this.height) {
         lastRow = clipBottom - y;
      }

      // Converts and draws up to three rows at a time.
      for(int row = firstRow; row < lastRow; row += 3) {
         int offset = row * this.width;
         int rows = Math.min(3, this.height - row);
         int count = this.width * rows;

         for(int i = 0; i < count; ++i) {
            int index = this.pixels[i + offset] & 255;
            rowBuffer[i] = this.palette[index];
         }

         graphics.drawRGB(rowBuffer, 0, x, y + row, this.width, rows, true);
      }

   }

   public final int getWidth() {
      return this.width;
   }

   public final int getHeight() {
      return this.height;
   }

   public void resize(int newWidth, int newHeight) {
      this.pixels = ((IndexedImage)this.scaled(newWidth, newHeight)).pixels;
      this.width = newWidth;
      this.height = newHeight;
   }

   public Image scaled(int newWidth, int newHeight) {
      int oldWidth = this.width;
      int oldHeight = this.height;
      if(oldWidth == newWidth && oldHeight == newHeight) {
         return this;
      } else {
         Size size = new Size(newWidth, newHeight);
         this.getCachedImage(size);
         Image result = new IndexedImage(newWidth, newHeight, this.palette, this.scalePixels(this.pixels, newWidth, newHeight));
         this.cacheImage(size, result);
         return result;
      }
   }

   // Nearest-neighbour scaling with 16.16 fixed-point steps.
   final byte[] scalePixels(byte[] source, int newWidth, int newHeight) {
      int oldWidth = this.width;
      int oldHeight = this.height;
      if(oldWidth == newWidth && oldHeight == newHeight) {
         return source;
      } else {
         byte[] result = new byte[newWidth * newHeight];
         int stepY = (oldHeight << 16) / newHeight;
         int stepX;
         int sourceX = (stepX = (oldWidth << 16) / newWidth) / 2;
         int sourceY = stepY / 2;

         for(int column = 0; column < newWidth; ++column) {
            int sourceColumn = sourceX >> 16;

            for(int row = 0; row < newHeight; ++row) {
               int sourceRow = sourceY >> 16;
               int target = column + row * newWidth;
               int from = sourceColumn + sourceRow * oldWidth;
               if(target >= 0 && target < result.length && from >= 0 && from < source.length) {
                  result[target] = source[from];
               }

               sourceY += stepY;
            }

            sourceY = stepY / 2;
            sourceX += stepX;
         }

         return result;
      }
   }

   final int[] toIntArray() {
      int[] result = new int[this.width * this.height];

      for(int i = 0; i < result.length; ++i) {
         int index = this.pixels[i] & 255;
         result[i] = this.palette[index];
      }

      return result;
   }
}
