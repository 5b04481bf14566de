// Stand-in for Minecraft's StringTextComponent (the host is not served here).
package net.minecraft.util.text;

public class StringTextComponent implements ITextComponent {
    private final String text;

    public StringTextComponent(String text) {
        this.text = text;
    }

    public String getString() {
        return text;
    }
}
