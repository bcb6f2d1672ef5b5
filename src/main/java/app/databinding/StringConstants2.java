/*
 * Holds four fixed string constants in one public array, read by index.
 */
package app.databinding;

public abstract class StringConstants2
{
    public static final String[] entries = new String[]{"Wfj0jKwivkoJkPWKyM2O35IM7xASStbS0YgtwjBRK0Y=", "8Rw90Ej3Ttt8RRkrg+WYDS9n7IS03bk5bjP/UXPtaY8=", "++MBgDH5WGvL9Bcn5Be30cRcL0f5O+NyoXuWtQdX1aI=", "Ko8tivDrEjiY90yGasP6ZpBU4jwXvHqVvQI0GS3GNdA="};
}
