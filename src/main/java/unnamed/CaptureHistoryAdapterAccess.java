package unnamed;

/**
 * Marker type for CaptureHistoryHolder's public constructor; no instance is ever made, callers
 * pass null.
 */
public final class CaptureHistoryAdapterAccess
{
    private CaptureHistoryAdapterAccess()
    {
    }
}
