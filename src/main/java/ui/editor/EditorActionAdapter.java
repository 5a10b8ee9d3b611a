/*
 * Links the popup to the EditorMenuController that built it; it adds no callbacks of its own, and
 * ActionPopup reaches the controller through its field.
 */
package ui.editor;

import ui.popup.ActionPopup;

/**
 * Hands a tapped popup item to the editor menu. ActionPopup reads the controller and carries out
 * the action itself.
 */
public class EditorActionAdapter implements ActionPopup.ActionListener {
    public final EditorMenuController controller;

    public EditorActionAdapter(EditorMenuController controller) {
        this.controller = controller;
    }
}
