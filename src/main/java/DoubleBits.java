/**
 * Each method takes and returns the raw bits of a double.
 */
public final class DoubleBits {
   public static long log(long bits) {
      // doubleToLongBits turns every NaN into one bit pattern; the log of a negative number is
      // NaN.
      return Double.doubleToLongBits(Math.log(Double.longBitsToDouble(bits)));
   }

   public static long exp(long bits) {
      return Double.doubleToLongBits(Math.exp(Double.longBitsToDouble(bits)));
   }

   public static long atan(long bits) {
      return Double.doubleToLongBits(Math.atan(Double.longBitsToDouble(bits)));
   }
}
