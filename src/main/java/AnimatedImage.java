/*
 * Reads, times and draws a palette-indexed animation. read keeps frame 0 as the inherited base
 * pixels and turns every later frame into a FrameSequence holding a cumulative time key, the
 * pixels of the latest full key frame and the rows changed since that key frame. isReady must be
 * polled: it starts the clock on its first call and moves frameIndex by at most one step per call,
 * returning true only when the shown frame changes. paint draws the base image at index 0 and
 * otherwise frames[frameIndex-1], row by row, through the static rowBuffer it shares with
 * IndexedImage. scaled and resize rebuild the base and every frame at a new size and keep the
 * timing state.
 */
import java.io.DataInputStream;
import java.io.IOException;
import java.util.Vector;

public final class AnimatedImage extends IndexedImage implements ActionSource {
   private FrameSequence[] frames;
   /**
    * 0 shows the inherited base pixels; a value k from 1 to frames.length shows frames[k-1].
    */
   private int frameIndex;
   /**
    * Stays 0 until the first isReady call, which starts the clock.
    */
   private long startTime;
   /**
    * Animation length in milliseconds, at least 1 from read; elapsed time wraps at it when
    * looping.
    */
   private int period;
   private boolean loop;

   private AnimatedImage(int width, int height, int[] palette, byte[] pixels) {
      super(width, height, palette, pixels);
   }

   /**
    * Stream layout: palette size byte, palette ints, width and height shorts, frame count byte,
    * period int, loop flag, base pixels, then for each later frame a delay int and either a full
    * frame or a list of changed rows. The frame count must be at least 1, because frame 0 is the
    * base image and gets no FrameSequence.
    */
   public static AnimatedImage read(DataInputStream stream) throws IOException {
      int[] palette = new int[stream.readByte() & 255];

      for(int i = 0; i < palette.length; ++i) {
         palette[i] = stream.readInt();
      }

      short width = stream.readShort();
      short height = stream.readShort();
      int frameCount = stream.readByte() & 255;
      // Clamped to 1 so that the modulo in isReady never divides by zero.
      int period = Math.max(1, stream.readInt());
      boolean loop = stream.readBoolean();
      byte[] pixels = new byte[width * height];
      stream.readFully(pixels);
      AnimatedImage image;
      (image = new AnimatedImage(width, height, palette, pixels)).frames = new FrameSequence[frameCount - 1];
      image.period = period;
      image.loop = loop;
      int time = 0;
      // Latest full pixels; delta frames point at this array rather than a copy, so all frames
      // after one key frame share it.
      byte[] keyPixels = pixels;
      // indices and rows run in parallel, with indices[i] the row number of rows[i], and they keep
      // accumulating across delta frames until the next key frame.
      Vector indices = new Vector();
      Vector rows = new Vector();

      for(int frame = 1; frame < frameCount; ++frame) {
         // Keys are cumulative: delays of 100 and then 50 give keys 100 and 150.
         time += stream.readInt();
         if(stream.readBoolean()) {
            byte[] fullFrame = new byte[width * height];
            stream.readFully(fullFrame);
            image.frames[frame - 1] = new FrameSequence(time, fullFrame);
            keyPixels = fullFrame;
            // A key frame holds every pixel, so the earlier row changes no longer apply.
            rows.removeAllElements();
            indices.removeAllElements();
         } else {
            boolean flag = stream.readBoolean();

            // Row numbers are read until a -1 terminator, and each one is followed by width bytes
            // of pixels.
            for(short row = stream.readShort(); row != -1; row = stream.readShort()) {
               byte[] line = new byte[width];
               stream.readFully(line);
               Integer rowIndex = new Integer(row);
               int existing;
               // A row that changes again moves to the end with its new line, so each row number
               // appears once; if frame 1 changes rows 3 and 5 and frame 2 changes row 5, frame 2
               // holds row 3 from frame 1 and the new row 5.
               if((existing = indices.indexOf(rowIndex)) >= 0) {
                  indices.removeElementAt(existing);
                  rows.removeElementAt(existing);
               }

               indices.addElement(rowIndex);
               rows.addElement(line);
            }

            // The vectors can be reused afterwards because FrameSequence copies their current
            // elements into its own arrays.
            image.frames[frame - 1] = new FrameSequence(time, keyPixels, indices, rows, flag);
         }
      }

      return image;
   }

   public final boolean isReady() {
      if(this.startTime == 0L) {
         this.startTime = System.currentTimeMillis();
         return false;
      } else {
         int elapsed = (int)(System.currentTimeMillis() - this.startTime);
         if(this.loop) {
            // With a period of 1000, 2300 ms since the start gives 300.
            elapsed %= this.period;
         } else if(elapsed > this.period) {
            // A finished non-looping animation stays on the frame it reached and reports no
            // change.
            return false;
         }

         // After the last frame, return to the base image once time reaches the period or wraps
         // below the last key; with no frames the base image stays.
         if(this.frameIndex == this.frames.length) {
            if(this.frameIndex > 0 && (elapsed >= this.period || elapsed < this.frames[this.frames.length - 1].getKey())) {
               this.frameIndex = 0;
               return true;
            } else {
               return false;
            }
         } else if(elapsed >= this.frames[this.frameIndex].getKey()) {
            ++this.frameIndex;
            if(this.frameIndex > this.frames.length + 1) {
               this.frameIndex = 0;
            }

            return true;
         } else {
            return false;
         }
      }
   }

   /**
    * Draws the current frame at the origin through the handler's native graphics object.
    */
   public final void setListener(Handler graphics) {
      this.paint(graphics, graphics.getNativeGraphics(), 0, 0);
   }

   protected final void paint(Handler graphics, Object nativeGraphics, int x, int y) {
      if(this.frameIndex == 0) {
         super.paint(graphics, nativeGraphics, x, y);
      } else {
         int width = this.getWidth();
         // rowBuffer is static and shared with IndexedImage.paint, and it only ever grows.
         if(rowBuffer == null || rowBuffer.length < width) {
            rowBuffer = new int[width];
         }

         int clipY = graphics.getClipY();
         int clipBottom = graphics.getClipHeight() + clipY;
         int firstRow = 0;
         int lastRow = this.getHeight();
         // Only the vertical clip limits the rows, and each row is drawn at full width; with y 10,
         // clip y 30 and clip height 20, rows 20 to 39 are drawn.
         if(clipY > y) {
            firstRow = clipY - y;
         }

         if(clipBottom < y + this.getHeight()) {
            lastRow = clipBottom - y;
         }

         FrameSequence frame;
         // frameIndex k draws frames[k-1], whose data supplies the key-frame pixels for the rows
         // it did not change.
         byte[] framePixels = FrameSequence.getData(frame = this.frames[this.frameIndex - 1]);
         int[] palette = this.palette;

         // Rows changed in this frame come from the frame, the rest from its key pixels.
         for(int row = firstRow; row < lastRow; ++row) {
            byte[] line;
            if((line = FrameSequence.getFrame(frame, row)) != null) {
               for(int column = 0; column < width; ++column) {
                  int index = line[column] & 255;
                  rowBuffer[column] = palette[index];
               }
            } else {
               int offset = row * width;

               for(int column = 0; column < width; ++column) {
                  int index = framePixels[column + offset] & 255;
                  rowBuffer[column] = palette[index];
               }
            }

            graphics.drawRGB(rowBuffer, 0, x, y + row, width, 1, true);
         }

      }
   }

   public final void resize(int newWidth, int newHeight) {
      // Scales before super.resize changes width and height, because scaled and scalePixels read
      // the current size; super.resize itself calls scaled again before it updates the size.
      AnimatedImage scaledImage = (AnimatedImage)this.scaled(newWidth, newHeight);
      super.resize(newWidth, newHeight);
      this.frames = scaledImage.frames;
   }

   public final Image scaled(int newWidth, int newHeight) {
      int oldWidth = this.getWidth();
      int oldHeight = this.getHeight();
      if(oldWidth == newWidth && oldHeight == newHeight) {
         return this;
      } else {
         byte[] sourcePixels = this.pixels;
         // Timing state is copied so that the scaled copy continues at the same frame and time.
         AnimatedImage result = new AnimatedImage(newWidth, newHeight, this.palette, this.scalePixels(sourcePixels, newWidth, newHeight));
         result.loop = this.loop;
         result.period = this.period;
         result.startTime = this.startTime;
         result.frameIndex = this.frameIndex;
         result.frames = new FrameSequence[this.frames.length];
         byte[] scaledPixels = result.pixels;
         // Source steps are 16.16 fixed-point: going from 100 pixels to 50 gives 131072, which is
         // two source pixels per target pixel.
         int stepY = (oldHeight << 16) / newHeight;
         int stepX = (oldWidth << 16) / newWidth;

         for(int i = 0; i < this.frames.length; ++i) {
            byte[] frameData;
            // Identity check: consecutive frames that share one key-frame array are scaled once
            // and share the result, and frames using the base pixels reuse result.pixels.
            if((frameData = FrameSequence.getData(this.frames[i])) != sourcePixels) {
               sourcePixels = frameData;
               scaledPixels = this.scalePixels(frameData, newWidth, newHeight);
            }

            result.frames[i] = new FrameSequence(this.frames[i].getKey(), scaledPixels, this.frames[i], stepX, stepY, newWidth, newHeight);
         }

         return result;
      }
   }

   public final boolean isAnimated() {
      return true;
   }

   final Region getFrameRegion() {
      int index;
      // Null while the base image shows; otherwise the band runs from minIndex to maxIndex of
      // frames[frameIndex], or of frames[0] when the last frame shows. A frame with no changed
      // rows gives a zero-height band at row 0.
      if((index = this.frameIndex) == 0) {
         return null;
      } else {
         if(index == this.frames.length) {
            index = 0;
         }

         return new Region(0, this.frames[index].minIndex, new Size(this.getWidth(), this.frames[index].maxIndex - this.frames[index].minIndex));
      }
   }
}
