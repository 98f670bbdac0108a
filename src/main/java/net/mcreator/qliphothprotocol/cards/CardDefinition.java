/*
 * Holds one card's settings in final fields that can only be filled through the nested Builder.
 * The Builder's constructor takes the four required values (id, name, tier, layer), and chained
 * setters override the defaults for the rest. build() passes the builder to the private
 * constructor, which copies each field across. The two lists are passed by reference, not copied,
 * so the definition and its builder share them, and the getters return the stored values directly.
 */
package net.mcreator.qliphothprotocol.cards;

import java.util.ArrayList;
import java.util.List;

/**
 * Definition of a card. Built with {@link CardDefinition.Builder}.
 */
public class CardDefinition {

    private final String id;
    private final String displayName;
    private final CardTier tier;
    private final CardLayer layer;
    private final CardTree tree;
    private final String node;
    private final String texture;
    private final String effectLine;
    private final String flavourText;
    private final CardEffect effect;
    private final boolean rebirthPersistent;
    private final List<String> prerequisites;
    private final List<String> exclusivityGroup;
    private final String advancementGate;

    private CardDefinition(Builder b) {
        this.id               = b.id;
        this.displayName      = b.displayName;
        this.tier             = b.tier;
        this.layer            = b.layer;
        this.tree             = b.tree;
        this.node             = b.node;
        this.texture          = b.texture;
        this.effectLine       = b.effectLine;
        this.flavourText      = b.flavourText;
        this.effect           = b.effect;
        this.rebirthPersistent = b.rebirthPersistent;
        // The lists are assigned, not copied. Calling requires() or exclusiveWith() on the same
        // builder after build() also changes this definition's lists, and getPrerequisites() and
        // getExclusivityGroup() return them as they are.
        this.prerequisites    = b.prerequisites;
        this.exclusivityGroup = b.exclusivityGroup;
        this.advancementGate  = b.advancementGate;
    }

    // ── Getters ───────────────────────────────────────────────────────────────

    public String getId()                    { return id; }
    public String getDisplayName()           { return displayName; }
    public CardTier getTier()                { return tier; }
    public CardLayer getLayer()              { return layer; }
    public CardTree getTree()                { return tree; }
    public String getNode()                  { return node; }
    public String getTexture()               { return texture; }
    public String getEffectLine()            { return effectLine; }
    public String getFlavourText()           { return flavourText; }
    public CardEffect getEffect()            { return effect; }
    public boolean isRebirthPersistent()     { return rebirthPersistent; }
    public List<String> getPrerequisites()   { return prerequisites; }
    public List<String> getExclusivityGroup(){ return exclusivityGroup; }
    public String getAdvancementGate()       { return advancementGate; }

    // ── Builder ───────────────────────────────────────────────────────────────

    public static class Builder {

        //required
        private final String id;
        private final String displayName;
        private final CardTier tier;
        private final CardLayer layer;

        //optional — defaults
        private CardTree tree = CardTree.BOTH;
        /**
         * These defaults apply whenever a setter is skipped: tree BOTH, node "none", the
         * placeholder texture, empty texts, and a NoEffect instance, so getEffect() is non-null
         * unless effect(null) is passed explicitly.
         */
        private String node = "none";
        private String texture = "qliphoth_protocol:textures/cards/placeholder.png";
        private String effectLine = "";
        private String flavourText = "";
        private CardEffect effect = new NoEffect();
        private boolean rebirthPersistent = false;
        private List<String> prerequisites = new ArrayList<>();
        private List<String> exclusivityGroup = new ArrayList<>();
        /**
         * Stays null unless advancementGate() is called.
         */
        private String advancementGate = null;

        public Builder(String id, String displayName, CardTier tier, CardLayer layer) {
            this.id = id;
            this.displayName = displayName;
            this.tier = tier;
            this.layer = layer;
        }

        public Builder tree(CardTree tree)                   { this.tree = tree; return this; }
        public Builder node(String node)                     { this.node = node; return this; }
        public Builder texture(String texture)               { this.texture = texture; return this; }
        public Builder effectLine(String line)               { this.effectLine = line; return this; }
        public Builder flavourText(String text)              { this.flavourText = text; return this; }
        public Builder effect(CardEffect effect)             { this.effect = effect; return this; }
        /**
         * Takes no argument and only ever sets the flag to true, so a builder has no way to turn
         * it back off.
         */
        public Builder rebirthPersistent()                   { this.rebirthPersistent = true; return this; }
        public Builder advancementGate(String advancement)   { this.advancementGate = advancement; return this; }

        /**
         * Appends each id in argument order, and repeated calls accumulate with duplicates kept:
         * requires("a") then requires("a", "b") yields [a, a, b].
         */
        public Builder requires(String... cardIds) {
            for (String id : cardIds) this.prerequisites.add(id);
            return this;
        }

        public Builder exclusiveWith(String... cardIds) {
            for (String id : cardIds) this.exclusivityGroup.add(id);
            return this;
        }

        /**
         * No field is checked here, so null required values or unknown ids pass straight through.
         * Each call creates a new definition, but every one of them shares this builder's two
         * lists.
         */
        public CardDefinition build() {
            return new CardDefinition(this);
        }
    }
}
