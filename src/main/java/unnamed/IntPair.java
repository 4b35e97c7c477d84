package unnamed;

public final class IntPair
{
    public final int width;
    public final int height; 

    /**
     * The marker argument is unused; it only gives public access to the private constructor.
     */
    public IntPair(int width, int height, IntPairAccess marker)
    {
        this(width, height);
    }

    private IntPair(int width, int height)
    {
        this.width = width;
        this.height = height;
    }
}
