/*
 * Holds one animation frame: a time key, the full pixels of the latest key frame, and the rows
 * changed since it, kept as parallel arrays of row numbers and row bytes. AnimatedImage.read
 * builds these frames from the stream, and AnimatedImage.scaled builds them through the scaling
 * constructor. paint asks getFrame for each row and falls back to getData when it returns null.
 * minIndex and maxIndex bound the changed rows for the frame region.
 */
import java.util.Vector;

final class FrameSequence {
   /**
    * Cumulative time offset at which this frame starts showing.
    */
   private int key;
   private byte[] data;
   /**
    * frames[i] is the line for row frameIndices[i]; it stays null for frames built without changed
    * rows.
    */
   private byte[][] frames;
   private int[] frameIndices;
   int minIndex;
   int maxIndex;

   /**
    * The vectors' elements are copied when this runs, so callers may keep changing the vectors
    * afterwards.
    */
   public FrameSequence(int key, byte[] data, Vector indices, Vector rows, boolean unused) {
      this.key = key;
      this.data = data;
      this.loadFrames(indices, rows);
   }

   /**
    * rows needs at least as many entries as indices; with no indices minIndex and maxIndex stay 0.
    */
   private void loadFrames(Vector indices, Vector rows) {
      this.frameIndices = new int[indices.size()];
      this.frames = new byte[this.frameIndices.length][];

      for(int i = 0; i < this.frameIndices.length; ++i) {
         this.frameIndices[i] = ((Integer)indices.elementAt(i)).intValue();
         this.frames[i] = (byte[])rows.elementAt(i);
      }

      if(this.frameIndices.length == 0) {
         return;
      }

      this.minIndex = this.frameIndices[0];
      this.maxIndex = this.frameIndices[0];

      for(int i = 1; i < this.frameIndices.length; ++i) {
         this.minIndex = Math.min(this.minIndex, this.frameIndices[i]);
         this.maxIndex = Math.max(this.maxIndex, this.frameIndices[i]);
      }

   }

   public FrameSequence(int key, byte[] data) {
      this.key = key;
      this.data = data;
      // With no changed rows, getFrame returns null for every row and all pixels come from data,
      // while frames stays null.
      this.frameIndices = new int[0];
   }

   // Builds a scaled copy of the source's changed rows; steps are 16.16 fixed-point.
   public FrameSequence(int key, byte[] data, FrameSequence source, int stepX, int stepY, int width, int height) {
      this.key = key;
      this.data = data;
      if(source.frameIndices.length == 0) {
         // The empty index array is shared with the source, and frames, minIndex and maxIndex stay
         // unset.
         this.frameIndices = source.frameIndices;
      } else {
         Vector indices = new Vector();
         Vector rows = new Vector();
         // Sampling starts half a step in; going from height 100 to 200 gives stepY 32768, so
         // target rows 0 and 1 read source row 0 and rows 2 and 3 read row 1, and each changed
         // source row yields two scaled rows.
         int sourceX = stepX / 2;
         int sourceY = stepY / 2;

         for(int row = 0; row < height; ++row) {
            int sourceRow = sourceY >> 16;
            int found = -1;

            for(int i = 0; i < source.frameIndices.length; ++i) {
               if(source.frameIndices[i] == sourceRow) {
                  found = i;
                  break;
               }
            }

            // An unchanged source row produces no entry, so the scaled frame takes that row from
            // its scaled data.
            if(found != -1) {
               byte[] line = new byte[width];

               for(int column = 0; column < line.length; ++column) {
                  line[column] = source.frames[found][sourceX >> 16];
                  sourceX += stepX;
               }

               indices.addElement(new Integer(row));
               rows.addElement(line);
            }

            sourceY += stepY;
            // Column sampling restarts for every target row.
            sourceX = stepX / 2;
         }

         this.loadFrames(indices, rows);
      }

   }

   public final int getKey() {
      return this.key;
   }

   static byte[] getData(FrameSequence sequence) {
      return sequence.data;
   }

   /**
    * Linear search that returns the first line stored for the row number, or null when the row is
    * unchanged.
    */
   static byte[] getFrame(FrameSequence sequence, int index) {
      for(int i = 0; i < sequence.frameIndices.length; ++i) {
         if(sequence.frameIndices[i] == index) {
            return sequence.frames[i];
         }
      }

      return null;
   }

}
