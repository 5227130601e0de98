// Stand-in for Minecraft 1.20.1: boolean game rules, true unless set.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.Map;

public class GameRules {
    public static final Key f_46132_ = new Key("mobGriefing");
    private final Map<Key, Boolean> rules = new HashMap<>();

    public boolean m_46207_(Key key) {
        // Unset rules read true here, not each rule's own default.
        return rules.getOrDefault(key, true);
    }

    public void set(Key key, boolean value) {
        rules.put(key, value);
    }

    public record Key(String f_46326_) {
    }
}
