/**
 * Factory that creates theme instances.
  */
public final class ComponentFactory {
    private static ComponentFactory instance = new ComponentFactory();

    /**
     * Hidden constructor to prevent accidental instantiation
     */
    protected ComponentFactory() {
    }

    /**
     * Creates a new theme instance.
     *
     * @return a new theme instance
     */
    public static Theme createTheme() {
        // Every call returns a new theme object. None is cached or shared.
        return new MidletState();
    }
}
