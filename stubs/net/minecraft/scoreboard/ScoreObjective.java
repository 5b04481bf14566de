// Stand-in for Minecraft's ScoreObjective (the host is not served here).
package net.minecraft.scoreboard;

public class ScoreObjective {
}
