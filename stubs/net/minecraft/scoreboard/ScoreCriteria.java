// Stand-in for Minecraft's ScoreCriteria (the host is not served here).
package net.minecraft.scoreboard;

public class ScoreCriteria {
    public static final ScoreCriteria field_96641_b = new ScoreCriteria();

    public enum RenderType {
        INTEGER
    }
}
