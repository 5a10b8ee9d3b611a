/*
 * Base for collage layouts: a list of slots, empty until a subclass fills it, and a selection
 * flag.
 */
package app.photo.collage.template;

import java.util.ArrayList;
import java.util.List;

/**
 * A collage layout: its photo slots, and whether it is the layout in use.
 */
public class BaseTemplate {
    public boolean selected;
    public List<PhotoSlot> photoSlots = new ArrayList<>();
}
