package resources;

/**
 * Marks where the images and sounds are: they sit beside this class on the class path.
 */
public class Marker {
}
