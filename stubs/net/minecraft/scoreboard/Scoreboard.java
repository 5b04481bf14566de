// Stand-in for Minecraft's Scoreboard (the host is not served here): only the members qdf calls.
package net.minecraft.scoreboard;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.util.text.ITextComponent;

public class Scoreboard {
    private final Map<String, ScoreObjective> objectives = new HashMap<>();
    private final Map<ScoreObjective, Map<String, Score>> scores = new HashMap<>();

    public ScoreObjective func_96518_b(String name) {
        return objectives.get(name);
    }

    public ScoreObjective func_199868_a(String name, ScoreCriteria criteria, ITextComponent displayName,
                                       ScoreCriteria.RenderType renderType) {
        return objectives.computeIfAbsent(name, n -> new ScoreObjective());
    }

    /** The score of a name in an objective, made at 0 when new. */
    public Score func_96529_a(String name, ScoreObjective objective) {
        return scores.computeIfAbsent(objective, o -> new HashMap<>()).computeIfAbsent(name, n -> new Score());
    }
}
