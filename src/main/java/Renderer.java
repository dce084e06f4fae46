/*
 * Downloads a URL's body into a byte array with an HTTP GET. fetch reads exactly the announced
 * content length when that length is positive, and otherwise reads single bytes until the end of
 * the stream. The stream and the connection are closed in every case, and any failure, including
 * one while closing, is rethrown to the caller unchecked.
 */
import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;

public class Renderer {
   protected Renderer(MapFactory factory) {
   }

   Renderer() {
   }

   protected static byte[] fetch(String url) {
      try {
         System.out.println((new StringBuffer("URL: ")).append(url).toString());
         HttpConnection connection = null;
         InputStream stream = null;
         byte[] data = null;
         Exception error = null;

         try {
            (connection = (HttpConnection)Connector.open(url)).setRequestMethod("GET");
            stream = connection.openInputStream();
            int length;
            if((length = (int)connection.getLength()) > 0) {
               data = new byte[length];

               // The loop body is empty: each read fills part of the remaining span and advances
               // offset until it reaches length.
               for(int offset = 0; offset < length; offset += stream.read(data, offset, length - offset)) {
               }
            } else {
               ByteArrayOutputStream buffer = new ByteArrayOutputStream();
               int read;

               while((read = stream.read()) != -1) {
                  buffer.write(read);
               }

               data = buffer.toByteArray();
               buffer.close();
            }
         } catch (Exception e) {
            error = e;
            e.printStackTrace();
         } finally {
            try {
               if(stream != null) {
                  stream.close();
               }

               if(connection != null) {
                  connection.close();
               }
            } catch (Exception e) {
               // A failure while closing replaces an earlier read failure as the one that gets
               // rethrown.
               error = e;
               e.printStackTrace();
            }

         }

         if(error != null) {
            throw error;
         } else {
            return data;
         }
      } catch (Throwable thrown) {
         // rethrow never returns; the throw statement lets the compiler see that fetch ends here.
         throw rethrow(thrown);
      }
   }

   // Rethrows a checked exception without declaring it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // T is inferred as RuntimeException at the call, so this unchecked cast lets a checked
      // exception pass without a throws clause.
      throw (T) thrown;
   }
}
