/**
 * Holds the visual attributes of a component. A setter that really changes a value sets that
 * attribute's bit in changedFlags and notifies listeners. Setting an equal value does neither.
 */
public final class Style {

    private int fgColor;
    private int bgColor;
    private Font font;
    private Image bgImage;
    /**
     * setPadding stores its left, top, right and bottom arguments at indexes 0, 1, 2 and 3.
     * setMargin does the same for marginValues.
     */
    private int[] paddingValues;
    private int[] marginValues;
    /**
     * Optional unit codes per index, read by resolveUnits; null means raw values. When set, the
     * array must hold at least four entries.
     */
    private byte[] paddingUnits;
    private byte[] marginUnits;
    private byte transparency;
    private Painter painter;
    private byte bgType;
    private byte bgAlign;
    private Object[] gradientValues;
    private Border border;
    private int align;
    private int textDecoration;
    /**
     * One bit per attribute: 0x1 fg color, 0x2 bg color, 0x10 font, 0x20 bg image, 0x40 text
     * decoration, 0x80 transparency, 0x100 padding, 0x200 margin, 0x400 border, 0x800 bg type,
     * 0x1000 bg align, 0x2000 gradient, 0x4000 align. The painter has no bit.
     */
    private int changedFlags;
    private ListenerList listenerList;
    /**
     * Cleared on every notifyChanged call, so nothing derived from old values survives a change.
     */
    Object cachedValue;

    /**
     * Simple empty constructor with default values for the fields
     */
    public Style() {
        this.fgColor = 0x000000;
        this.bgColor = 0xffffff;
        this.font = Font.getDefaultFont();
        // The arrays must exist before the setPadding and setMargin calls below, which read them
        // to detect a change.
        this.paddingValues = new int[4];
        this.marginValues = new int[4];
        transparency = (byte) 0xff;
        bgType = 1;
        bgAlign = (byte) 0xa1;

        border = null;
        align = 1;
        setPadding(3, 3, 3, 3);
        setMargin(2, 2, 2, 2);
        // The setPadding and setMargin calls above set change bits. Clearing them keeps the
        // defaults from counting as changes.
        changedFlags = 0;
    }

    /**
     * Simple copy constructor
     * @param src the source instance to copy
     */
    public Style(Style src) {
        // Uses the effective transparency, so a source whose image covers the background yields a
        // copy with 0xff.
        this(src.fgColor, src.bgColor, src.font, src.getEffectiveTransparency(), src.bgImage);
        // The indexes are reordered to match setPadding's left, right, top, bottom parameters,
        // which keeps each value at its own index. Example: values {3, 5, 7, 9} become
        // setPadding(3, 7, 5, 9), which stores 3, 5, 7, 9 again.
        setPadding(src.paddingValues[0], src.paddingValues[2], src.paddingValues[1], src.paddingValues[3]);
        setMargin(src.marginValues[0], src.marginValues[2], src.marginValues[1], src.marginValues[3]);

        // The unit arrays and the border are shared with the source, not copied. The painter and
        // listeners are not taken over.
        setPaddingUnits(src.paddingUnits);
        setMarginUnits(src.marginUnits);
        setBorder(src.border);
        // The setters above set change bits, so a fresh copy is reset to start with none.
        changedFlags = 0;
        align = src.align;
        bgType = src.bgType;
        bgAlign = src.bgAlign;
        textDecoration = src.textDecoration;
        if(src.gradientValues != null){
            gradientValues = new Object[src.gradientValues.length];
            // Shallow copy of the array, so later gradient setters on either style leave the other
            // unchanged.
            System.arraycopy(src.gradientValues, 0, gradientValues, 0, gradientValues.length);
        }
    }

    /**
     * Calls this() first so the arrays and defaults exist. The fields below are then assigned
     * directly, without change bits or notifications.
     */
    private Style(int fgColor, int bgColor, Font font, byte transparency, Image bgImage) {
        this();
        this.fgColor = fgColor;
        this.bgColor = bgColor;
        this.font = font;
        this.transparency = transparency;
        this.bgImage = bgImage;
    }
    
    /**
     * Copies from copyFrom every attribute whose change bit is clear, and leaves attributes set on
     * this style alone. Listeners are notified for each copied value that differs.
     */
    public final void inheritUnset(Style copyFrom){
        // Saved here and restored at the end, so inherited values do not count as changes of this
        // style. Each setter sets only its own bit, so the later checks in this method are
        // unaffected.
        int localChangedFlag = this.changedFlags;
        if((changedFlags & 0x1) == 0){
            setFgColor(copyFrom.fgColor);
        }
        if((changedFlags & 0x2) == 0){
            setBgColor(copyFrom.bgColor);
        }
        if((changedFlags & 0x20) == 0){
            setBgImageQuiet(copyFrom.bgImage, false);
        }
        if((changedFlags & 0x800) == 0){
            setBgType(copyFrom.bgType);
        }
        if((changedFlags & 0x1000) == 0){
            setBgAlign(copyFrom.bgAlign);
        }
        // The gradient setters allocate this style's gradient array even when copyFrom has none,
        // and copy copyFrom's defaults into it.
        if((changedFlags & 0x2000) == 0){
            setGradientColor1(copyFrom.getGradientColor1());
            setGradientColor2(copyFrom.getGradientColor2());
            setGradientStart(copyFrom.getGradientStart());
            setGradientEnd(copyFrom.getGradientEnd());
            setGradientScale(copyFrom.getGradientScale());
        }
        if((changedFlags & 0x10) == 0){
            setFont(copyFrom.font);
        }
        if((changedFlags & 0x80) == 0){
            // Masking turns the signed byte back into 0-255. For example, (byte)0xff is -1, and -1
            // & 0xff is 255, which setTransparencyFlag accepts.
            setTransparencyFlag(copyFrom.getEffectiveTransparency() & 0xff, false);
        }
        if((changedFlags & 0x100) == 0){
            setPadding(copyFrom.paddingValues[0], copyFrom.paddingValues[2], copyFrom.paddingValues[1], copyFrom.paddingValues[3]);
            setPaddingUnits(copyFrom.paddingUnits);
        }
        if((changedFlags & 0x200) == 0){
            setMargin(copyFrom.marginValues[0], copyFrom.marginValues[2], copyFrom.marginValues[1], copyFrom.marginValues[3]);
            setMarginUnits(copyFrom.marginUnits);
        }
        if((changedFlags & 0x400) == 0){
            setBorder(copyFrom.border);
        }
        if((changedFlags & 0x40) == 0){
            setTextDecoration(copyFrom.textDecoration);
        }
        if((changedFlags & 0x4000) == 0){
            setAlign(copyFrom.align);
        }
        // The painter is always taken from copyFrom, whatever the flags say.
        painter = copyFrom.painter;
        changedFlags = localChangedFlag;
    }
    
    /**
     * Returns true if this style has changes, this includes changes that were 
     * inherited by this style
     * @return true if this style has changes
     */
    public final boolean hasChanges() {
        if(changedFlags != 0) {
            return true;
        }
        return false;
    }
    
    /**
     * Returns the background color value of this style.
     * @return an integer specifying the color RGB value.
     */
    public final int getBgColor() {
        return bgColor;
    }

    /**
     * Returns the background image of this style.
     * @return the background image or null if none is set
     */
    public final Image getBgImage() {
        return bgImage;
    }
    
    /**
     * Returns the background type of this style.
     * @return the background type
     */
    public final byte getBgType() {
        return bgType;
    }

    /**
     * Returns the background alignment of this style.
     * @return the background alignment, 0xa1 unless changed
     */
    public final byte getBgAlign() {
        return bgAlign;
    }

    /**
     * Returns the Gradient Color 1 value within the gradientValues Array.
     * This method returns default value of 0xffffff if value is not set.
     * @return the returned value as stored in the class.
     */
    public final int getGradientColor1(){
        // Indexes 0 and 1 hold Integer and indexes 2 to 4 hold Float. An array too short for an
        // index yields the same default that ensureGradient uses.
        if(gradientValues != null && gradientValues.length > 1){
            return ((Integer)gradientValues[0]).intValue();
        }
        return 0xffffff;
    }

    /**
     *Returns the Gradient Color 2 value within the gradientValues Array.
     * Returns the value stored in location 1 of the array associated with key “bgGradient” ,this value represents the second color of a gradient.
     * This method returns a default value of 0x000000 if the value is not set.
     * 
     * @return the returned value as stored in the class.
     */
    public final int getGradientColor2(){
        if(gradientValues != null && gradientValues.length > 1){
            return ((Integer)gradientValues[1]).intValue();
        }
        return 0;
    }

    /**
     * Returns the Gradient Start cumulative values within the gradientValues Array.
     * This method returns default value of 0.5 if value is not set.
     *
     * @return the returned value as stored in the class.
     */

    public final float getGradientStart(){
        if(gradientValues != null && gradientValues.length > 2){
            return ((Float)gradientValues[2]).floatValue();
        }
        return 0.5f;
    }

    /**
     * Returns the Gradient End cumulative values within the gradientValues Array.
     * Return the value stored in location 3 of the array associated with key “bgGradient”, this value represents the end of cumulative gradient.
     * This method returns a default value of 0.5f if the value is not set.
     * @return the returned value as stored in the class.
     */
    public final float getGradientEnd(){
        if(gradientValues != null && gradientValues.length > 3){
            return ((Float)gradientValues[3]).floatValue();
        }
        return 0.5f;
    }

    /**
     *Returns the Gradient Scale cumulative values within the gradientValues Array.
     * This method returns a default value of 1.0f if the value is not set.
     * @return the returned value as stored in the class.
     */
    public final float getGradientScale(){
        if(gradientValues != null && gradientValues.length > 4){
            return ((Float)gradientValues[4]).floatValue();
        }
        return 1.0f;
    }
    
    
    
    /**
     * Returns the foreground color value of this style.
     * @return an integer specifying the color RGB value.
     */
    public final int getFgColor() {
        return fgColor;
    }
    
    /**
     * Returns the font of this style.
     * @return the font of this style.
     */
    public final Font getFont() {
        return font;
    }
    
    /**
     * Sets the background color value of this style.
     * 
     * @param bgColor an int value specifying the background color.
     */
    public final void setBgColor(int bgColor) {
        if(this.bgColor != bgColor) {
            this.bgColor = bgColor;
            changedFlags |= 0x2;
            notifyChanged("bgColor");
        }
    }

    /**
     *  Sets the alignment value for a particular UIID.
     * @param align the value of the field align.
     */
    public final void setAlign(int align) {
        if(this.align != align) {
            this.align = align;
            changedFlags |= 0x4000;
            notifyChanged("align");
        }
    }
    
    /**
     * Returns the alignment value for a particular UIID.
     * @return the value of the field align or the integer value 1 if none was set.
     */
    public final int getAlign() {
        return align;
    }
    
    /**
     * Sets the background image, displayed on the background of the corresponding UIID.
     * @param bgImage an Image object representing the given background image.
     */
    public final void setBgImage(Image bgImage) {
        setBgImageQuiet(bgImage, false);
    }

    /**
     * Changes the value of the bgType field.
     * If the value differs from the current one it is stored, flagged as changed and a notification is sent.
     * @param value the desired value for the bgType field.
     */
    public final void setBgType(byte value) {
        if(bgType != value){
            bgType = value;
            changedFlags |= 0x800;
            notifyChanged("bgType");
        }
    }

    /**
     * Changes the value of the bgAlign field.
     * If the value differs from the current one it is stored, flagged as changed and a notification is sent.
     * @param value the desired value for the bgAlign field.
     */
    public final void setBgAlign(byte value) {
        if(bgAlign != value){
            bgAlign = value;
            changedFlags |= 0x1000;
            notifyChanged("bgAlign");
        }
    }

    /**
     * Set gradient color 1, color applied to the gradients gradient1 area. 
     * @param value the value of the gradient color
     */
    private void setGradientColor1(int value){
        // ensureGradient fills in defaults first. Passing the default value on an unset gradient
        // therefore allocates the array but sets no bit and sends no notification.
        if(((Integer)ensureGradient()[0]).intValue() == value){
            return;
        }
        ensureGradient()[0] = new Integer(value);
        changedFlags |= 0x2000;
        notifyChanged("bgGradient");
    }


    /**
     *Gradient color 2, color applied to the gradients gradient2 area.
     * @param value the value of the gradient color
     */
    private void setGradientColor2(int value){
        if(((Integer)ensureGradient()[1]).intValue() == value){
            return;
        }
        ensureGradient()[1] = new Integer(value);
        changedFlags |= 0x2000;
        notifyChanged("bgGradient");
    }

    /**
     * Where the cumulation of the gradient occurs.
     * @param value the value of the gradient start.
     */
    private void setGradientStart(float value){
        if(((Float)ensureGradient()[2]).floatValue() == value){
            return;
        }
        ensureGradient()[2] = new Float(value);
        changedFlags |= 0x2000;
        notifyChanged("bgGradient");
    }

    /**
     * Where the cumulation of the gradient ends.
     * @param value the value of the gradient end.
     */
    private void setGradientEnd(float value){
        if(((Float)ensureGradient()[3]).floatValue() == value){
            return;
        }
        ensureGradient()[3] = new Float(value);
        changedFlags |= 0x2000;
        notifyChanged("bgGradient");
    }
    
    /**
     * The scale of the gradient.
     * @param value the value of the gradient scale.
     */
    private void setGradientScale(float value){
        if(((Float)ensureGradient()[4]).floatValue() == value){
            return;
        }
        ensureGradient()[4] = new Float(value);
        changedFlags |= 0x2000;
        notifyChanged("bgGradient");
    }    
    
    /**
     * Specifies the foreground color value.
     * The foreground color specifies the foreground color value. The value should contain the colors to merge in the RGB format  0xRRGGBB.
     */
    public final void setFgColor(int fgColor) {
        if (this.fgColor != fgColor) {
            this.fgColor = fgColor;
            changedFlags |= 0x1;
            notifyChanged("fgColor");
        }
    }
    
    /**
     * Sets the font for the current theme
     */
    public final void setFont(Font font) {
        // Compared with Font.equals, which only checks ascent, descent and leading, so a different
        // font with equal metrics is not stored.
        if((this.font == null && font != null) || (this.font != null && !this.font.equals(font))) {
            this.font = font;
            changedFlags |= 0x10;
            notifyChanged("font");
        }
    }

    /**
     * Retrieve the text decoration value for <code>this</code> UIID.
     * @return An integer specifying the text decoration value.
     */
    public final int getTextDecoration(){
        return textDecoration;
    }

    /**
     * Accessor method for the text Decoration field that specifies the value to decorate the text of the corresponding UIID with.
     * @param td the value of the text decoration field.
     */
    public final void setTextDecoration(int td){
        if(textDecoration != td){
            textDecoration = td;
            changedFlags |= 0x40;
            notifyChanged("textDecoration");
        }
    }

    /**
     * Returns the effective transparency of the background, taking the background image
     * and background type into account.
     * @return the value held in the transparency field, or 0xff for an image background that covers it.
     */
    public final byte getEffectiveTransparency(){
        // An image background with bgType at most 2 that has alpha or is opaque reports 0xff,
        // regardless of the stored transparency.
        if(bgImage != null && bgType <=2 && (bgImage.hasAlpha() || bgImage.isOpaque())){
            return (byte)0xff;
        }
        return transparency;
    }

    /**
     * Accessor method for the bgTransparency field within an implementor of this class.
     * @param transparency determines the level of bg transparency
     */
    public final void setTransparency(int transparency) {
        setTransparencyFlag(transparency, false);
    }


    /**
     * Default padding for the corresponding UIID.
     * @param left, left padding value
     * @param right, right padding value
     * @param top, top padding value
     * @param bottom, bottom padding value
     */
    public final void setPadding(int left, int right, int top, int bottom) {
        // All sides are checked before any is stored, so a rejected call changes nothing.
        if(left < 0 || top < 0 || bottom < 0 || right < 0) {
            throw new IllegalArgumentException("padding cannot be negative");
        }
        // The argument order differs from the index order: right goes to index 2 and top goes to
        // index 1.
        if(paddingValues[0] != left || paddingValues[2] != right || paddingValues[1] != top || paddingValues[3] != bottom) {
            paddingValues[0] = left;
            paddingValues[2] = right;
            paddingValues[1] = top;
            paddingValues[3] = bottom;
            changedFlags |= 0x100;
            notifyChanged("padding");
        }
    }

    /**
     * Sets the padding value at a single orientation of this UIID.
     * @param orientation the orientation at which the value is being set
     * @param value the value to set
     */
    public final void setPaddingAt(int orientation, int value) {
        if(orientation < 0 || orientation > 3) {
            throw new IllegalArgumentException("wrong orientation " + orientation);
        }
        if(value < 0) {
            throw new IllegalArgumentException("padding cannot be negative");
        }
        // orientation is used directly as the array index, without the reordering that setPadding
        // applies.
        if(paddingValues[orientation] != value) {
            paddingValues[orientation] = value;
            changedFlags |= 0x100;
            notifyChanged("padding");
        }
    }

    /**
     * Default margin for the corresponding UIID, this method sets an integer margin value.
     *
     * @param left, left margin value
     * @param right, right margin value
     * @param top, top margin value
     * @param bottom, bottom margin value
     */
    public final void setMargin(int left, int right, int top, int bottom) {
        if(left < 0 || top < 0 || bottom < 0 || right < 0) {
            throw new IllegalArgumentException("margin cannot be negative");
        }
        if(marginValues[0] != left || marginValues[2] != right || marginValues[1] != top || marginValues[3] != bottom) {
            marginValues[0] = left;
            marginValues[2] = right;
            marginValues[1] = top;
            marginValues[3] = bottom;
            changedFlags |= 0x200;
            notifyChanged("margin");
        }
    }

    /**
     * Default margin for the corresponding UIID
     * @param orientation the orientation at which the value is being set
     * @param value the value to set
     */
    public final void setMarginAt(int orientation, int value) {
        setMarginAtQuiet(orientation, value, false);
    }

    /**
     * @param rtl true if we are in RTL mode
     * @param orientation is a constant for the different direction like top, bottom, left, right that can be requested
     * @return the padding value
     */
    public final int getPadding(boolean rtl, int orientation) {
        if(orientation < 0 || orientation > 3) {
            throw new IllegalArgumentException("wrong orientation " + orientation);
        }
        // Only indexes 0 and 2 (left and right) swap in RTL mode. The unit lookup below still
        // uses the requested orientation.
        int side = orientation;
        // in RTL mode the left and right values trade places
        if(rtl) {
            switch(side) {
                case 0:
                    side = 2;
                    break;
                case 2:
                    side = 0;
                    break;
                default:
                    break;
            }
        }
        return resolveUnits(paddingUnits, paddingValues[side], orientation);
    }

    // unit 1 scales by the screen size in percent, unit 2 is converted through toPixels
    private static int resolveUnits(byte[] paddingUnits, int val, int orientation){
        // A null units array, or any unit code other than 1 or 2, returns the value unchanged.
        if(paddingUnits != null){
            switch(paddingUnits[orientation]){
                case 2:
                    // toPixels gets true for orientations 0 and 2 (left, right) and false for 1 and 3.
                    return AppCore.getInstance().toPixels(val, orientation == 0 || orientation == 2);
                case 1:
                    if(orientation == 1 || orientation == 3) {
                        // Example: a screen height of 320 and a value of 5 give 320 / 100 * 5 =
                        // 16. The cast truncates any fraction.
                        return (int)((float)AppCore.getInstance().getScreenHeight() / 100.0F * (float)val);
                    }
                    return (int)((float)AppCore.getInstance().getScreenWidth() / 100.0F * (float)val);
                default:
                    return val;
            }
        }
        return val;
   }






    /**
     * Gets the padding value at a certain orientation, without RTL mode.
     * @param orientation The orientation you wish to get (ie Right, Top, Bottom etc)
     * @return the integer padding value
     */
    public final int getScaledPadding(int orientation) {
        AppCore.getInstance().flush();
        return getPadding(false, orientation);
    }
    
    /**
     * Gets the margin value at a certain orientation, without RTL mode.
     * @param orientation The orientation you wish to get (ie Right, Top, Bottom etc)
     * @return the integer margin value
     */
    public final int getScaledMargin(int orientation) {
        AppCore.getInstance().flush();
        return getMargin(false, orientation);
    }

    /**
     * Default Margin for the corresponding UIID taking into account the RTL mode
     * @param rtl True if you are working in right to left mode.
     * @param orientation The orientation you wish to get (ie Right, top, bottom, etc)
     * @return the integer margin value
     */
    public final int getMargin(boolean rtl, int orientation) {
        if(orientation < 0 || orientation > 3) {
            throw new IllegalArgumentException("wrong orientation " + orientation);
        }
        int side = orientation;
        // in RTL mode the left and right values trade places
        if(rtl) {
            switch(side) {
                case 0:
                    side = 2;
                    break;
                case 2:
                    side = 0;
                    break;
                default:
                    break;
            }
        }
        return resolveUnits(marginUnits, marginValues[side], orientation);
    }

    /**
     *  accessor to the border field
     * @param b an Border object representing the border of the current Component.
     */
    public final void setBorder(Border b) {
        // Replacing null with null is not a change.
        if((this.border == null && b != null) || (this.border != null && !this.border.equals(b))) {
            this.border = b;
            changedFlags |= 0x400;
            notifyChanged("border");
        }
    }

    /**
     * Sets the transparency for the corresponding UIID.
     * @param alpha level - 0 is  fully transparent and 0xff is fully opaque.
     * @param quiet true if this operation should not be marked as a change at the UIID level
     */
    public final void setTransparencyFlag(int alpha, boolean quiet) {
        // Stored as a signed byte, so 200 reads back from the field as -56. Mask with 0xff to
        // recover 0-255.
        if(alpha < 0 || alpha > 255) {
            throw new IllegalArgumentException("valid values are between 0-255");
        }
        if(transparency != (byte)alpha) {
            transparency = (byte)alpha;
            // A quiet change still notifies listeners and clears cachedValue. It only leaves the
            // change bit unset, so inheritUnset may still override the value.
            if(!quiet) {
                changedFlags |= 0x80;
            }
            notifyChanged("transparency");
        }
    }

    /**
     * Default margin to the corresponding UIID.
     * @param i, set the margin
     * @param newValue, set new margin value
     * @param quiet true if the change should not be added to the change list
     */
    public final void setMarginAtQuiet(int i, int newValue, boolean quiet) {
        if(i < 0 || i > 3) {
            throw new IllegalArgumentException("wrong orientation " + i);
        }
        if(newValue < 0) {
            throw new IllegalArgumentException("margin cannot be negative");
        }
        if(marginValues[i] != newValue) {
            marginValues[i] = newValue;
            if(!quiet) {
                changedFlags |= 0x200;
            }
            notifyChanged("margin");
        }
    }
    
    /**
     * Runs even without listeners, so cachedValue is always cleared.
     */
    private void notifyChanged(String attribute) {
        cachedValue = null;
        if(listenerList == null) {
            return;
        }
        listenerList.fire(attribute, this);
    }

    /**
     * Adds a listener to be notified of style changes.
     * @param l the listener to add.
     */
    public final void addListener(StyleListener l) {
        if(listenerList == null) {
            listenerList = new ListenerList();
        }
        listenerList.add(l);
    }
    
    /**
     * Removes the specified listener from the list.
     * @param l the listener to remove.
     */
    public final void removeListener(StyleListener l) {
        if(listenerList != null) {
            listenerList.remove(l);
        }
    }
    
    /**
     * Resets the changed flags.
     */
    final void reset() {
        // Clears the change bits without notifying listeners.
        changedFlags = 0;
    }
    
    /**
     * @return the border
     */
    public final Border getBorder() {
        return border;
    }

    /**
     * @return the painter
     */
    public final Painter getPainter() {
        return painter;
    }
    
    /**
     * Sets the painter of this style.
     * @param p the painter
     */
    public final void setPainter(Painter p) {
        // Always notifies, even for the same painter, and sets no change bit.
        this.painter = p;
        notifyChanged("painter");
    }

    /**
     * Accessor to the internal paddingUnits array
     * @param paddingUnits, array of paddingUnits to set
     */
    public final void setPaddingUnits(byte[] paddingUnits){
        // Stored by reference with no change bit and no notification, so cachedValue is not
        // cleared here.
        this.paddingUnits = paddingUnits;
    }

    /**
     * Accessor to the internal marginUnits array
     * @param marginUnits, array of marginUnits to set
     */
    public final void setMarginUnits(byte[] marginUnits){
        this.marginUnits = marginUnits;
    }

    /**
     * Lazily creates the gradient array with the same defaults the getters return when it is
     * unset.
     */
    private Object[] ensureGradient(){
        if(gradientValues == null){
            Float f = new Float(0.5f);
            gradientValues = new Object[]{new Integer(0xffffff), new Integer(0), f, f, new Float(1)};
        }
        return gradientValues;
    }

    /**
     * Stored by reference without a change bit or notification. The getters expect Integer at
     * indexes 0 and 1 and Float at 2 to 4.
     */
    final void setGradientValues(Object[] gradientValues) {
        this.gradientValues = gradientValues;
    }
    
    /**
     * Sets the background image, optionally without touching the changed flags
     * (so that inheritance may still override the value).
     * @param i - the background image
     * @param quiet - true if this operation should not be marked as a change at the UIID level
     */
    public final void setBgImageQuiet(Image i, boolean quiet) {
        // Compared by reference, so a distinct image object counts as a change even if it looks
        // the same.
        if (bgImage != i) {
            bgImage = i;
            if(!quiet) {
                changedFlags |= 0x20;
            }
            notifyChanged("bgImage");
        }
    }
}
