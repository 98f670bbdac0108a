/*
 * Builds a fixed catalogue of card definitions and answers lookups against it by string id. Each
 * public constant is made with CardDefinition.Builder and passed through register, which stores it
 * in REGISTRY as a side effect of static field initialization. The map therefore fills in
 * declaration order the first time the class is initialized. Cards refer to one another only
 * through id strings given to requires and exclusiveWith, and nothing here checks those strings
 * against the map. getCardsById and the lookup methods at the end only read REGISTRY; none of them
 * add or remove entries.
 */
package net.mcreator.qliphothprotocol.cards;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * All members are static, so the class holds no per-instance state. Its constants are created the
 * first time the class is initialized, which any access such as get() or a reference to a constant
 * triggers. Every call to register happens inside that initialization.
 */
public class CardRegistry {

    /**
     * Keyed by whatever each definition's getId() returns. A LinkedHashMap keeps insertion order,
     * so getAll() iterates cards in the order they are declared below. This field must stay above
     * every constant, because static initializers run top to bottom. If it were moved below them,
     * register would see a null map, and class initialization would fail with an
     * ExceptionInInitializerError.
     */
    private static final Map<String, CardDefinition> REGISTRY = new LinkedHashMap<>();

    /**
     * Returns its argument so each constant can be declared and registered in one expression. It
     * is private and only called from field initializers, so the map cannot grow after class
     * initialization. A duplicate id makes put replace the earlier map entry while keeping that
     * entry's original iteration position. Both constants still hold their own objects, but get()
     * returns only the later one.
     */
    private static CardDefinition register(CardDefinition card) {
        // A null card fails here with a NullPointerException from getId(), which aborts class
        // initialization.
        REGISTRY.put(card.getId(), card);
        return card;
    }

    /**
     * Resolves each id through get(), in input order, and silently drops ids with no registered
     * card. For example, ["terra", "unknown", "terra"] yields [TERRA, TERRA]: the unknown id is
     * skipped and the repeat is kept. A null list throws when the loop starts.
     */
    public static List<CardDefinition> getCardsById(List<String> ids) {
        // A new list is built on every call, so the caller may change it without touching the
        // registry.
        List<CardDefinition> result = new ArrayList<>();
        for (String id : ids) {
            // Going through get() keeps the matching rules identical to single lookups: an exact,
            // case-sensitive id match, with null for anything unknown.
            CardDefinition def = get(id);
            // Unknown ids produce no error and no placeholder, so the result can be shorter than
            // the input.
            if (def != null) result.add(def);
        }
        // An empty input list gives an empty result.
        return result;
    }

    // =========================================================
    // UNIVERSAL COMMON CARDS
    // =========================================================

    public static final CardDefinition DEAD_RECKONING = register(
            new CardDefinition.Builder("dead_reckoning", "Dead Reckoning", CardTier.COMMON, CardLayer.UNIVERSAL)
                    .texture("qliphoth_protocol:textures/cards/universal/dead_reckoning")
                    .effectLine("You always know your exact coordinates and facing direction without a map.")
                    .flavourText("You are here. That is enough.")
                    .build()
    );

    /**
     * Its id is the string named in SECOND_WIND_II's requires call. Renaming "second_wind" here
     * means changing that string too, because no compiler check links the two.
     */
    public static final CardDefinition SECOND_WIND = register(
            new CardDefinition.Builder("second_wind", "Second Wind", CardTier.COMMON, CardLayer.UNIVERSAL)
                    .texture("qliphoth_protocol:textures/cards/universal/second_wind")
                    .effectLine("Once per day, dropping below 20% health restores 4 hearts over 3 seconds.")
                    .flavourText("Not yet. Not like this.")
                    .build()
    );

    /**
     * Linked back to SECOND_WIND only through the string passed to requires. The replacement of
     * the earlier card appears in the effect text alone; no builder call here records it. The
     * texture file ends in second_wind_2 rather than repeating the id, so texture paths cannot be
     * built from ids.
     */
    public static final CardDefinition SECOND_WIND_II = register(
            new CardDefinition.Builder("second_wind_ii", "Second Wind II", CardTier.RARE, CardLayer.UNIVERSAL)
                    .texture("qliphoth_protocol:textures/cards/universal/second_wind_2")
                    .effectLine("Once per day, dropping below 20% health restores 8 hearts over 3 seconds.\nReplaces Second Wind.")
                    .flavourText("Still here. Still standing.")
                    .requires("second_wind")
                    .build()
    );

    /**
     * One of ANCHOR's two requires ids, alongside "grounded". It has no prerequisites of its own.
     */
    public static final CardDefinition STATIC_TOLERANCE = register(
            new CardDefinition.Builder("static_tolerance", "Static Tolerance", CardTier.COMMON, CardLayer.UNIVERSAL)
                    .texture("qliphoth_protocol:textures/cards/universal/static_tolerance")
                    .effectLine("Mindscape background radiation reduces your Sanity 10% slower.")
                    .flavourText("The noise becomes familiar. That is not comfort.")
                    .build()
    );

    /**
     * Stands alone: it calls neither requires nor exclusiveWith, and no other definition here
     * names "callus".
     */
    public static final CardDefinition CALLUS = register(
            new CardDefinition.Builder("callus", "Callus", CardTier.COMMON, CardLayer.UNIVERSAL)
                    .texture("qliphoth_protocol:textures/cards/universal/callus")
                    .effectLine("Fall damage is reduced by 20%.\nYou no longer flinch from small impacts.")
                    .flavourText("You stop noticing after a while.")
                    .build()
    );

    /**
     * The second of ANCHOR's prerequisites. The "Disabled below 0 SP" condition exists only in
     * display text; nothing in this class evaluates it.
     */
    public static final CardDefinition GROUNDED = register(
            new CardDefinition.Builder("grounded", "Grounded", CardTier.COMMON, CardLayer.UNIVERSAL)
                    .texture("qliphoth_protocol:textures/cards/universal/grounded")
                    .effectLine("Sanity recovers 15% faster while standing still.\nDisabled below 0 SP.")
                    .flavourText("Breathe. Count. Stay.")
                    .build()
    );

    /**
     * First of four damage-type cards whose exclusiveWith lists each name the other three ids. The
     * group is pale_familiarity, red_tolerance, white_tolerance and black_ward, and each pairing
     * is written from both sides. Adding a fifth member means editing all four lists. This id is
     * also PALE_EATER's only prerequisite.
     */
    public static final CardDefinition PALE_FAMILIARITY = register(
            new CardDefinition.Builder("pale_familiarity", "Pale Familiarity", CardTier.COMMON, CardLayer.UNIVERSAL)
                    .texture("qliphoth_protocol:textures/cards/universal/pale_familiarity")
                    .effectLine("Pale damage you receive is reduced by 5%.")
                    .flavourText("")
                    .exclusiveWith("red_tolerance", "white_tolerance", "black_ward")
                    .build()
    );

    /**
     * Lists the other three members of the damage-type group. Its own id appears in the lists of
     * PALE_FAMILIARITY, WHITE_TOLERANCE and BLACK_WARD, so renaming it touches three strings in
     * this file.
     */
    public static final CardDefinition RED_TOLERANCE = register(
            new CardDefinition.Builder("red_tolerance", "Red Tolerance", CardTier.COMMON, CardLayer.UNIVERSAL)
                    .texture("qliphoth_protocol:textures/cards/universal/red_tolerance")
                    .effectLine("Red damage you receive is reduced by 5%.")
                    .flavourText("")
                    .exclusiveWith("pale_familiarity", "white_tolerance", "black_ward")
                    .build()
    );

    /**
     * Same exclusion pattern as its siblings. "white_tolerance" is named in the three other group
     * members' exclusiveWith calls.
     */
    public static final CardDefinition WHITE_TOLERANCE = register(
            new CardDefinition.Builder("white_tolerance", "White Tolerance", CardTier.COMMON, CardLayer.UNIVERSAL)
                    .texture("qliphoth_protocol:textures/cards/universal/white_tolerance")
                    .effectLine("White damage you receive is reduced by 5%.")
                    .flavourText("")
                    .exclusiveWith("pale_familiarity", "red_tolerance", "black_ward")
                    .build()
    );

    /**
     * Its id does not follow the *_tolerance pattern of two of its siblings, so code that picks
     * out the group must use these exact strings rather than a suffix match.
     */
    public static final CardDefinition BLACK_WARD = register(
            new CardDefinition.Builder("black_ward", "Black Ward", CardTier.COMMON, CardLayer.UNIVERSAL)
                    .texture("qliphoth_protocol:textures/cards/universal/black_ward")
                    .effectLine("Black damage you receive is reduced by 5%.")
                    .flavourText("")
                    .exclusiveWith("pale_familiarity", "red_tolerance", "white_tolerance")
                    .build()
    );

    /**
     * Has no prerequisites, and no other card here names "marrow_deep".
     */
    public static final CardDefinition MARROW_DEEP = register(
            new CardDefinition.Builder("marrow_deep", "Marrow Deep", CardTier.COMMON, CardLayer.UNIVERSAL)
                    .texture("qliphoth_protocol:textures/cards/universal/marrow_deep")
                    .effectLine("Your maximum health is increased by 2 hearts.")
                    .flavourText("The body adapts. It has no choice.")
                    .build()
    );

    /**
     * A standalone COMMON universal card with no links to other ids.
     */
    public static final CardDefinition EVEN_FOOTING = register(
            new CardDefinition.Builder("even_footing", "Even Footing", CardTier.COMMON, CardLayer.UNIVERSAL)
                    .texture("qliphoth_protocol:textures/cards/universal/even_footing")
                    .effectLine("Knockback you receive is reduced by 10%.")
                    .flavourText("You have been moved before. You remember how it ends.")
                    .build()
    );

    /**
     * Standalone. Its Mindscape condition lives only in the effect text.
     */
    public static final CardDefinition HUNGRY_GHOST = register(
            new CardDefinition.Builder("hungry_ghost", "Hungry Ghost", CardTier.COMMON, CardLayer.UNIVERSAL)
                    .texture("qliphoth_protocol:textures/cards/universal/hungry_ghost")
                    .effectLine("Consuming food while in the Mindscape restores a small amount of Sanity.")
                    .flavourText("The body still asks. Even here.")
                    .build()
    );

    // =========================================================
    // UNIVERSAL RARE CARDS
    // =========================================================

    public static final CardDefinition CORROSION_SCAR = register(
            new CardDefinition.Builder("corrosion_scar", "Corrosion Scar", CardTier.RARE, CardLayer.UNIVERSAL)
                    .texture("qliphoth_protocol:textures/cards/universal/corrosion_scar")
                    .effectLine("Each completed Corrosion cycle permanently marks you.\nMaximum SP increases with each scar.")
                    .flavourText("Every scar is a record.")
                    .build()
    );

    /**
     * A RARE universal card with no requires or exclusion list, so nothing in this class gates it
     * on other cards.
     */
    public static final CardDefinition RESIDUE = register(
            new CardDefinition.Builder("residue", "Residue", CardTier.RARE, CardLayer.UNIVERSAL)
                    .texture("qliphoth_protocol:textures/cards/universal/residue")
                    .effectLine("Killing enemies in the Mindscape has a small chance to drop Cognition fragments.")
                    .flavourText("Something always remains.")
                    .build()
    );

    /**
     * Standalone RARE card; no other definition references "still_water".
     */
    public static final CardDefinition STILL_WATER = register(
            new CardDefinition.Builder("still_water", "Still Water", CardTier.RARE, CardLayer.UNIVERSAL)
                    .texture("qliphoth_protocol:textures/cards/universal/still_water")
                    .effectLine("Sanity recovery rate is doubled while in a designated safe zone.")
                    .flavourText("Rest while you can. You know how this goes.")
                    .build()
    );

    /**
     * Standalone RARE card with no cross-references.
     */
    public static final CardDefinition ECHO_CHAMBER = register(
            new CardDefinition.Builder("echo_chamber", "Echo Chamber", CardTier.RARE, CardLayer.UNIVERSAL)
                    .texture("qliphoth_protocol:textures/cards/universal/echo_chamber")
                    .effectLine("Cognition fragments yield 10% more Cognition when consumed.")
                    .flavourText("Everything leaves an impression.")
                    .build()
    );

    /**
     * Standalone RARE card. Its id is not named by any requires or exclusiveWith call here.
     */
    public static final CardDefinition HOLLOW_POINT = register(
            new CardDefinition.Builder("hollow_point", "Hollow Point", CardTier.RARE, CardLayer.UNIVERSAL)
                    .texture("qliphoth_protocol:textures/cards/universal/hollow_point")
                    .effectLine("Your attacks ignore a portion of enemy armor regardless of damage type.")
                    .flavourText("It doesn't matter what you're wearing. It never did.")
                    .build()
    );

    // =========================================================
    // UNIVERSAL ADVANCED CARDS
    // =========================================================

    public static final CardDefinition MONUMENT = register(
            new CardDefinition.Builder("monument", "Monument", CardTier.ADVANCED, CardLayer.UNIVERSAL)
                    .texture("qliphoth_protocol:textures/cards/universal/monument")
                    .effectLine("Once, a hit that would kill you instead leaves you at 1 health. \nFor a moment,nothing can touch you. 120 second cooldown.")
                    .flavourText("It wasn't your time. It might never be.")
                    .build()
    );

    /**
     * Requires two ids, "static_tolerance" and "grounded", both COMMON universal cards registered
     * above. As with every requires string, a typo would not fail at load time, since ids are only
     * resolved later through get(), which returns null for an unknown id.
     */
    public static final CardDefinition ANCHOR = register(
            new CardDefinition.Builder("anchor", "Anchor", CardTier.ADVANCED, CardLayer.UNIVERSAL)
                    .texture("qliphoth_protocol:textures/cards/universal/anchor")
                    .effectLine("You cannot be forcibly removed\nfrom the Mindscape.\nYou leave when you decide to leave.")
                    .flavourText("You leave when you decide to leave.")
                    .requires("static_tolerance", "grounded")
                    .build()
    );

    /**
     * ADVANCED tier, yet it has no requires call, unlike ANCHOR and PALE_EATER in the same
     * section.
     */
    public static final CardDefinition UNMARKED = register(
            new CardDefinition.Builder("unmarked", "Unmarked", CardTier.ADVANCED, CardLayer.UNIVERSAL)
                    .texture("qliphoth_protocol:textures/cards/universal/unmarked")
                    .effectLine("Abnormalities have reduced aggro range toward you. \nCompletely negated upon attacking or taking damage.")
                    .flavourText("Something about you reads as already gone.")
                    .build()
    );

    /**
     * Its single prerequisite, "pale_familiarity", is a member of the four-way damage-type
     * exclusion group declared earlier.
     */
    public static final CardDefinition PALE_EATER = register(
            new CardDefinition.Builder("pale_eater", "Pale Eater", CardTier.ADVANCED, CardLayer.UNIVERSAL)
                    .texture("qliphoth_protocol:textures/cards/universal/pale_eater")
                    .effectLine("Some Pale damage you receive becomes Sanity drain instead.\nThe body trades one wound for another.")
                    .flavourText("It doesn't hurt. That's the problem.")
                    .requires("pale_familiarity")
                    .build()
    );

    /**
     * An ADVANCED card with no prerequisites or exclusions listed.
     */
    public static final CardDefinition WEIGHT_OF_RECORD = register(
            new CardDefinition.Builder("weight_of_record", "Weight of Record", CardTier.ADVANCED, CardLayer.UNIVERSAL)
                    .texture("qliphoth_protocol:textures/cards/universal/weight_of_record")
                    .effectLine("Each completed Directive\npermanently increases your Cognition gain.\nNo cap.")
                    .flavourText("Every order fulfilled. Every one remembered.")
                    .build()
    );

    // =========================================================
    // UNIVERSAL GRANTED CARDS
    // =========================================================

    public static final CardDefinition IRON_MEMORY = register(
            new CardDefinition.Builder("iron_memory", "Iron Memory", CardTier.GRANTED, CardLayer.UNIVERSAL)
                    .texture("qliphoth_protocol:textures/cards/universal/iron_memory")
                    .effectLine("Your card pool is preserved exactly on Rebirth.")
                    .flavourText("You forgot everything. Except what mattered.")
                    .rebirthPersistent()
                    .build()
    );

    // =========================================================
    // UNIVERSAL TIER 1 — EXPANSION
    // =========================================================

    public static final CardDefinition SCAR_TISSUE = register(
            new CardDefinition.Builder("scar_tissue", "Scar Tissue", CardTier.COMMON, CardLayer.UNIVERSAL)
                    .texture("qliphoth_protocol:textures/cards/universal/scar_tissue")
                    .effectLine("Incoming damage that would reduce you below 4 hearts is reduced by 10%.")
                    .flavourText("The body remembers what almost killed it.")
                    .build()
    );

    /**
     * Starts the expansion group. These are still CardLayer.UNIVERSAL with no tree or node call,
     * so the section heading is the only thing setting them apart.
     */
    public static final CardDefinition SHORT_MEMORY = register(
            new CardDefinition.Builder("short_memory", "Short Memory", CardTier.COMMON, CardLayer.UNIVERSAL)
                    .texture("qliphoth_protocol:textures/cards/universal/short_memory")
                    .effectLine("Sanity recovers 20% faster for 10 seconds after eating.")
                    .flavourText("Small things. Focus on small things.")
                    .build()
    );

    /**
     * Standalone COMMON universal card.
     */
    public static final CardDefinition OPEN_CHANNEL = register(
            new CardDefinition.Builder("open_channel", "Open Channel", CardTier.COMMON, CardLayer.UNIVERSAL)
                    .texture("qliphoth_protocol:textures/cards/universal/open_channel")
                    .effectLine("Cognition fragments within 10 blocks are drawn toward you.")
                    .flavourText("It finds its way back eventually.")
                    .build()
    );

    /**
     * Standalone. No other card here names "still_standing".
     */
    public static final CardDefinition STILL_STANDING = register(
            new CardDefinition.Builder("still_standing", "Still Standing", CardTier.COMMON, CardLayer.UNIVERSAL)
                    .texture("qliphoth_protocol:textures/cards/universal/still_standing")
                    .effectLine("Surviving a Corrosion cycle restores 5 hearts.")
                    .flavourText("Still here. Barely counts.")
                    .build()
    );

    /**
     * Standalone COMMON universal card with no cross-references.
     */
    public static final CardDefinition FAULT_LINE = register(
            new CardDefinition.Builder("fault_line", "Fault Line", CardTier.COMMON, CardLayer.UNIVERSAL)
                    .texture("qliphoth_protocol:textures/cards/universal/fault_line")
                    .effectLine("Your first attack after standing still for 5 seconds deals 8% increased damage.")
                    .flavourText("Patience is just pressure waiting.")
                    .build()
    );

    /**
     * Standalone COMMON universal card.
     */
    public static final CardDefinition INTAKE = register(
            new CardDefinition.Builder("intake", "Intake", CardTier.COMMON, CardLayer.UNIVERSAL)
                    .texture("qliphoth_protocol:textures/cards/universal/intake")
                    .effectLine("Killing an enemy restores a small amount of Sanity.")
                    .flavourText("Keep moving. Don't think about it.")
                    .build()
    );

    /**
     * Standalone COMMON universal card.
     */
    public static final CardDefinition DISPLACEMENT = register(
            new CardDefinition.Builder("displacement", "Displacement", CardTier.COMMON, CardLayer.UNIVERSAL)
                    .texture("qliphoth_protocol:textures/cards/universal/displacement")
                    .effectLine("Taking damage while airborne reduces the damage by 12%.")
                    .flavourText("The ground is the problem. Not the fall.")
                    .build()
    );

    /**
     * The last universal card before the tree sections. It has no links to other ids.
     */
    public static final CardDefinition PAPER_TRAIL = register(
            new CardDefinition.Builder("paper_trail", "Paper Trail", CardTier.COMMON, CardLayer.UNIVERSAL)
                    .texture("qliphoth_protocol:textures/cards/universal/paper_trail")
                    .effectLine("Completed Directives leave a permanent record. \nCassian acknowledges each one.")
                    .flavourText("Every order fulfilled. Every one logged.")
                    .build()
    );

    // =========================================================
    // LIFE TREE — COMMON PROGRESSION CHAIN
    // =========================================================

    public static final CardDefinition STRUCTURED_RECOVERY = register(
            new CardDefinition.Builder("structured_recovery", "Structured Recovery", CardTier.COMMON, CardLayer.TREE_UNIVERSAL)
                    .tree(CardTree.LIFE)
                    .texture("qliphoth_protocol:textures/cards/life/tree/structured_recovery")
                    .effectLine("Natural health regeneration\nis 20% faster.")
                    .flavourText("The body knows how to repair itself. Give it the conditions to do so.")
                    .build()
    );

    /**
     * Life tree cards use CardLayer.TREE_UNIVERSAL together with tree(CardTree.LIFE) and no node
     * call. Their textures sit under life/tree.
     */
    public static final CardDefinition MEASURED_STEP = register(
            new CardDefinition.Builder("measured_step", "Measured Step", CardTier.COMMON, CardLayer.TREE_UNIVERSAL)
                    .tree(CardTree.LIFE)
                    .texture("qliphoth_protocol:textures/cards/life/tree/measured_step")
                    .effectLine("Movement speed is increased by 3%\nwhile above 80% health.")
                    .flavourText("Pace yourself. The work continues.")
                    .build()
    );

    /**
     * Named by two later cards: LOAD_BEARING_II requires it alone, and IMMOVABLE requires it
     * together with established_ground and unbroken_form. A rename must update both strings.
     */
    public static final CardDefinition LOAD_DISTRIBUTION = register(
            new CardDefinition.Builder("load_distribution", "Load Distribution", CardTier.COMMON, CardLayer.TREE_UNIVERSAL)
                    .tree(CardTree.LIFE)
                    .texture("qliphoth_protocol:textures/cards/life/tree/load_distribution")
                    .effectLine("Armor effectiveness is increased by 8%.")
                    .flavourText("Weight shared across the whole is weight no single point feels.")
                    .build()
    );

    /**
     * Standalone. The per-card scaling exists only in its display text; nothing in this class
     * counts owned cards.
     */
    public static final CardDefinition ACCUMULATED_INTEREST = register(
            new CardDefinition.Builder("accumulated_interest", "Accumulated Interest", CardTier.COMMON, CardLayer.TREE_UNIVERSAL)
                    .tree(CardTree.LIFE)
                    .texture("qliphoth_protocol:textures/cards/life/tree/accumulated_interest")
                    .effectLine("For every 5 cards you own,\ngain 1% increased Cognition gain.")
                    .flavourText("Every piece adds to the whole.")
                    .build()
    );

    /**
     * One of IMMOVABLE's three prerequisites.
     */
    public static final CardDefinition ESTABLISHED_GROUND = register(
            new CardDefinition.Builder("established_ground", "Established Ground", CardTier.COMMON, CardLayer.TREE_UNIVERSAL)
                    .tree(CardTree.LIFE)
                    .texture("qliphoth_protocol:textures/cards/life/tree/established_ground")
                    .effectLine("While standing still, all damage\ntaken is reduced by 15%.")
                    .flavourText("Hold the position. Let them come.")
                    .build()
    );

    /**
     * Standalone COMMON life tree card.
     */
    public static final CardDefinition REFINED_PROCESS = register(
            new CardDefinition.Builder("refined_process", "Refined Process", CardTier.COMMON, CardLayer.TREE_UNIVERSAL)
                    .tree(CardTree.LIFE)
                    .texture("qliphoth_protocol:textures/cards/life/tree/refined_process")
                    .effectLine("Food restores 10% more hunger.")
                    .flavourText("Efficiency in small things compounds into efficiency in all things.")
                    .build()
    );

    /**
     * Standalone COMMON life tree card.
     */
    public static final CardDefinition DELIBERATE_FORM = register(
            new CardDefinition.Builder("deliberate_form", "Deliberate Form", CardTier.COMMON, CardLayer.TREE_UNIVERSAL)
                    .tree(CardTree.LIFE)
                    .texture("qliphoth_protocol:textures/cards/life/tree/deliberate_form")
                    .effectLine("Your first attack against a target\nat 100% health deals 10% increased damage.")
                    .flavourText("The first strike should be the one that matters.")
                    .build()
    );

    /**
     * Standalone COMMON life tree card.
     */
    public static final CardDefinition BUILT_TOLERANCE = register(
            new CardDefinition.Builder("built_tolerance", "Built Tolerance", CardTier.COMMON, CardLayer.TREE_UNIVERSAL)
                    .tree(CardTree.LIFE)
                    .texture("qliphoth_protocol:textures/cards/life/tree/built_tolerance")
                    .effectLine("Poison and wither effects\nlast 20% shorter on you.")
                    .flavourText("You have absorbed worse. Your body has taken note.")
                    .build()
    );

    /**
     * Standalone COMMON life tree card.
     */
    public static final CardDefinition CONSERVED_MOMENTUM = register(
            new CardDefinition.Builder("conserved_momentum", "Conserved Momentum", CardTier.COMMON, CardLayer.TREE_UNIVERSAL)
                    .tree(CardTree.LIFE)
                    .texture("qliphoth_protocol:textures/cards/life/tree/conserved_momentum")
                    .effectLine("Sprinting costs 10% less hunger.")
                    .flavourText("Sustainable effort outlasts any single burst of force.")
                    .build()
    );

    /**
     * The only prerequisite of CULTIVATED_RESERVE, which is declared further down.
     */
    public static final CardDefinition REINFORCED_BASELINE = register(
            new CardDefinition.Builder("reinforced_baseline", "Reinforced Baseline", CardTier.COMMON, CardLayer.TREE_UNIVERSAL)
                    .tree(CardTree.LIFE)
                    .texture("qliphoth_protocol:textures/cards/life/tree/reinforced_baseline")
                    .effectLine("Your maximum Sanity is increased by 5.")
                    .flavourText("The ceiling rises with the work you put into the foundation.")
                    .build()
    );

    /**
     * Standalone. It closes the COMMON life tree chain.
     */
    public static final CardDefinition EARNED_REST = register(
            new CardDefinition.Builder("earned_rest", "Earned Rest", CardTier.COMMON, CardLayer.TREE_UNIVERSAL)
                    .tree(CardTree.LIFE)
                    .texture("qliphoth_protocol:textures/cards/life/tree/earned_rest")
                    .effectLine("Sleeping in a bed fully restores\nSanity to maximum.")
                    .flavourText("The mind repairs what the body cannot.")
                    .build()
    );

    // =========================================================
    // LIFE TREE — RARE PROGRESSION CHAIN
    // =========================================================

    public static final CardDefinition STRUCTURED_DESCENT = register(
            new CardDefinition.Builder("structured_descent", "Structured Descent", CardTier.RARE, CardLayer.TREE_UNIVERSAL)
                    .tree(CardTree.LIFE)
                    .texture("qliphoth_protocol:textures/cards/life/tree/structured_descent")
                    .effectLine("Your maximum health is increased by 4.")
                    .flavourText("The body is the first foundation. Build accordingly.")
                    .build()
    );

    /**
     * Standalone RARE life tree card with no cross-references.
     */
    public static final CardDefinition COMPOUND_RETURN = register(
            new CardDefinition.Builder("compound_return", "Compound Return", CardTier.RARE, CardLayer.TREE_UNIVERSAL)
                    .tree(CardTree.LIFE)
                    .texture("qliphoth_protocol:textures/cards/life/tree/compound_return")
                    .effectLine("Every 10 cards you own increases\nyour maximum health by 1.")
                    .flavourText("The structure supports itself.")
                    .build()
    );

    /**
     * One of IMMOVABLE's three prerequisites, alongside established_ground and load_distribution.
     */
    public static final CardDefinition UNBROKEN_FORM = register(
            new CardDefinition.Builder("unbroken_form", "Unbroken Form", CardTier.RARE, CardLayer.TREE_UNIVERSAL)
                    .tree(CardTree.LIFE)
                    .texture("qliphoth_protocol:textures/cards/life/tree/unbroken_form")
                    .effectLine("While above 80% health, all\ndamage you deal is increased by 8%.")
                    .flavourText("Operate from a position of strength.")
                    .build()
    );

    /**
     * Standalone RARE life tree card.
     */
    public static final CardDefinition SYSTEMATIC = register(
            new CardDefinition.Builder("systematic", "Systematic", CardTier.RARE, CardLayer.TREE_UNIVERSAL)
                    .tree(CardTree.LIFE)
                    .texture("qliphoth_protocol:textures/cards/life/tree/systematic")
                    .effectLine("When you kill an enemy that was\nbelow 20% health when struck,\nrestore 5% of your maximum health.")
                    .flavourText("Finish what you start. Completely.")
                    .build()
    );

    /**
     * Its requires call names load_distribution. The replacement of that card is stated only in
     * the effect text.
     */
    public static final CardDefinition LOAD_BEARING_II = register(
            new CardDefinition.Builder("load_bearing_ii", "Load Bearing II", CardTier.RARE, CardLayer.TREE_UNIVERSAL)
                    .tree(CardTree.LIFE)
                    .texture("qliphoth_protocol:textures/cards/life/tree/load_bearing_ii")
                    .effectLine("Armor effectiveness is increased\nby an additional 12%.\nReplaces Load Distribution.")
                    .flavourText("The foundation was always meant to hold more than this.")
                    .requires("load_distribution")
                    .build()
    );

    /**
     * Requires reinforced_baseline. As with LOAD_BEARING_II, the replacement is described only in
     * the effect text.
     */
    public static final CardDefinition CULTIVATED_RESERVE = register(
            new CardDefinition.Builder("cultivated_reserve", "Cultivated Reserve", CardTier.RARE, CardLayer.TREE_UNIVERSAL)
                    .tree(CardTree.LIFE)
                    .texture("qliphoth_protocol:textures/cards/life/tree/cultivated_reserve")
                    .effectLine("Your maximum Sanity is increased by 10.\nReplaces Reinforced Baseline.")
                    .flavourText("You built the ceiling higher. Now build higher still.")
                    .requires("reinforced_baseline")
                    .build()
    );

    // =========================================================
    // LIFE TREE — ADVANCED
    // =========================================================

    public static final CardDefinition APEX_EFFICIENCY = register(
            new CardDefinition.Builder("apex_efficiency", "Apex Efficiency", CardTier.ADVANCED, CardLayer.TREE_UNIVERSAL)
                    .tree(CardTree.LIFE)
                    .texture("qliphoth_protocol:textures/cards/life/tree/apex_efficiency")
                    .effectLine("While above 90% health and Sanity,\nyour attacks deal 12% increased damage.")
                    .flavourText("Perfect conditions produce perfect results. Maintain them.")
                    .build()
    );

    /**
     * Requires three ids spread across two tiers: established_ground and load_distribution
     * (COMMON) and unbroken_form (RARE). Every one of them must stay spelled exactly as registered
     * above.
     */
    public static final CardDefinition IMMOVABLE = register(
            new CardDefinition.Builder("immovable", "Immovable", CardTier.ADVANCED, CardLayer.TREE_UNIVERSAL)
                    .tree(CardTree.LIFE)
                    .texture("qliphoth_protocol:textures/cards/life/tree/immovable")
                    .effectLine("You cannot be slowed, rooted,\nor have your movement impaired\nby any external effect.")
                    .flavourText("The path does not bend to accommodate you. You do not bend either.")
                    .requires("established_ground", "load_distribution", "unbroken_form")
                    .build()
    );

    // =========================================================
    // LIFE TREE — MALKUTH NODE
    // =========================================================

    public static final CardDefinition TERRA = register(
            new CardDefinition.Builder("terra", "Terra", CardTier.COMMON, CardLayer.NODE)
                    .tree(CardTree.LIFE).node("malkuth")
                    .texture("qliphoth_protocol:textures/cards/life/malkuth/terra")
                    .effectLine("Your maximum health is increased by 3.")
                    .flavourText("The body is the first thing you are given. It is also the last thing you lose.")
                    .build()
    );

    /**
     * Node cards pair CardLayer.NODE with tree(...) and node("..."). The node is a plain string,
     * so grouping by node depends on exact spelling, here "malkuth".
     */
    public static final CardDefinition FUNDAMENT = register(
            new CardDefinition.Builder("fundament", "Fundament", CardTier.COMMON, CardLayer.NODE)
                    .tree(CardTree.LIFE).node("malkuth")
                    .texture("qliphoth_protocol:textures/cards/life/malkuth/fundament")
                    .effectLine("Your maximum SP is increased by 5.")
                    .flavourText("Everything built needs something to be built on.")
                    .build()
    );

    /**
     * Named by two Malkuth cards: ROOT_SYSTEM (with terra) and KINGDOMS_WEIGHT (alone).
     */
    public static final CardDefinition PLATING = register(
            new CardDefinition.Builder("plating", "Plating", CardTier.COMMON, CardLayer.NODE)
                    .tree(CardTree.LIFE).node("malkuth")
                    .texture("qliphoth_protocol:textures/cards/life/malkuth/plating")
                    .effectLine("Armor effectiveness is increased by 6%.")
                    .flavourText("The kingdom has walls for a reason.")
                    .build()
    );

    /**
     * Standalone Malkuth COMMON card.
     */
    public static final CardDefinition SOIL = register(
            new CardDefinition.Builder("soil", "Soil", CardTier.COMMON, CardLayer.NODE)
                    .tree(CardTree.LIFE).node("malkuth")
                    .texture("qliphoth_protocol:textures/cards/life/malkuth/soil")
                    .effectLine("Taking damage has a small chance\nto not consume durability\non your equipped armor.")
                    .flavourText("The earth absorbs. That is its nature.")
                    .build()
    );

    /**
     * Standalone Malkuth COMMON card.
     */
    public static final CardDefinition THRESHOLD_PAIN = register(
            new CardDefinition.Builder("threshold_pain", "Threshold Pain", CardTier.COMMON, CardLayer.NODE)
                    .tree(CardTree.LIFE).node("malkuth")
                    .texture("qliphoth_protocol:textures/cards/life/malkuth/threshold_pain")
                    .effectLine("While below 20% health,\nyou take 10% reduced damage\nfrom all sources.")
                    .flavourText("It stops hurting at a certain point.")
                    .build()
    );

    /**
     * Requires terra and plating, both Malkuth COMMON cards. In turn it is one of
     * FLESH_AND_STONE's two prerequisites.
     */
    public static final CardDefinition ROOT_SYSTEM = register(
            new CardDefinition.Builder("root_system", "Root System", CardTier.RARE, CardLayer.NODE)
                    .tree(CardTree.LIFE).node("malkuth")
                    .texture("qliphoth_protocol:textures/cards/life/malkuth/root_system")
                    .effectLine("Your maximum health is increased\nby 1 for every 4 armor points you have.")
                    .flavourText("The deeper the root, the taller what grows above it.")
                    .requires("terra", "plating")
                    .build()
    );

    /**
     * Requires only plating. Its id is named by both FLESH_AND_STONE and UNYIELDING, so it sits on
     * both paths to REGNUM.
     */
    public static final CardDefinition KINGDOMS_WEIGHT = register(
            new CardDefinition.Builder("kingdoms_weight", "Kingdom's Weight", CardTier.RARE, CardLayer.NODE)
                    .tree(CardTree.LIFE).node("malkuth")
                    .texture("qliphoth_protocol:textures/cards/life/malkuth/kingdoms_weight")
                    .effectLine("All incoming damage is reduced by 3%.\nAn additional 3% while wearing\na full set of armor.")
                    .flavourText("You carry what you have built. It carries you back.")
                    .requires("plating")
                    .build()
    );

    /**
     * Has no prerequisites but is needed by UNYIELDING.
     */
    public static final CardDefinition ENDURE = register(
            new CardDefinition.Builder("endure", "Endure", CardTier.RARE, CardLayer.NODE)
                    .tree(CardTree.LIFE).node("malkuth")
                    .texture("qliphoth_protocol:textures/cards/life/malkuth/endure")
                    .effectLine("While below 40% health,\nincoming damage is reduced by 10%.")
                    .flavourText("Not yet.")
                    .build()
    );

    /**
     * Standalone. The "each Malkuth card" count is only in the display text; this class does
     * nothing with the "malkuth" node string beyond passing it to the builder.
     */
    public static final CardDefinition CONSOLIDATED = register(
            new CardDefinition.Builder("consolidated", "Consolidated", CardTier.RARE, CardLayer.NODE)
                    .tree(CardTree.LIFE).node("malkuth")
                    .texture("qliphoth_protocol:textures/cards/life/malkuth/consolidated")
                    .effectLine("For each Malkuth card you own,\ngain 0.5 hearts of maximum health.")
                    .flavourText("The kingdom grows with its people.")
                    .build()
    );

    /**
     * Requires kingdoms_weight and root_system. Tracing back, its full prerequisite set is
     * kingdoms_weight, root_system, plating and terra.
     */
    public static final CardDefinition FLESH_AND_STONE = register(
            new CardDefinition.Builder("flesh_and_stone", "Flesh and Stone", CardTier.ADVANCED, CardLayer.NODE)
                    .tree(CardTree.LIFE).node("malkuth")
                    .texture("qliphoth_protocol:textures/cards/life/malkuth/flesh_and_stone")
                    .effectLine("Your armor absorbs an additional\nflat 2 damage from every hit.")
                    .flavourText("The kingdom does not yield.")
                    .requires("kingdoms_weight", "root_system")
                    .build()
    );

    /**
     * Requires endure and kingdoms_weight, which brings in plating through KINGDOMS_WEIGHT.
     */
    public static final CardDefinition UNYIELDING = register(
            new CardDefinition.Builder("unyielding", "Unyielding", CardTier.ADVANCED, CardLayer.NODE)
                    .tree(CardTree.LIFE).node("malkuth")
                    .texture("qliphoth_protocol:textures/cards/life/malkuth/unyielding")
                    .effectLine("You cannot be stunned, staggered,\nor interrupted while above 75% health.")
                    .flavourText("The earth does not flinch.")
                    .requires("endure", "kingdoms_weight")
                    .build()
    );

    /**
     * The Malkuth KEYSTONE. Its requires chain goes three levels deep. REGNUM needs
     * flesh_and_stone and unyielding. Those need kingdoms_weight, root_system and endure, which in
     * turn need plating and terra. That makes seven distinct ids upstream.
     */
    public static final CardDefinition REGNUM = register(
            new CardDefinition.Builder("regnum", "Regnum", CardTier.KEYSTONE, CardLayer.NODE)
                    .tree(CardTree.LIFE).node("malkuth")
                    .texture("qliphoth_protocol:textures/cards/life/malkuth/regnum")
                    .effectLine("The kingdom does not fall.\n\nYou do not fall.\n\nActive. 90 second cooldown.")
                    .flavourText("Dum spiro, spero.")
                    .requires("flesh_and_stone", "unyielding")
                    .build()
    );

    // =========================================================
    // LIFE TREE — YESOD NODE
    // =========================================================

    public static final CardDefinition ARGENTUM = register(
            new CardDefinition.Builder("argentum", "Argentum", CardTier.COMMON, CardLayer.NODE)
                    .tree(CardTree.LIFE).node("yesod")
                    .texture("qliphoth_protocol:textures/cards/life/yesod/argentum")
                    .effectLine("Your maximum health is increased by 3.")
                    .flavourText("Silver runs through everything here. You just have to know where to look.")
                    .build()
    );

    /**
     * The only prerequisite of SILVER_MIRROR.
     */
    public static final CardDefinition REFLECTOR = register(
            new CardDefinition.Builder("reflector", "Reflector", CardTier.COMMON, CardLayer.NODE)
                    .tree(CardTree.LIFE).node("yesod")
                    .texture("qliphoth_protocol:textures/cards/life/yesod/reflector")
                    .effectLine("Your maximum SP is increased by 5.")
                    .flavourText("It does not generate the light. It simply does not lose it.")
                    .build()
    );

    /**
     * The only prerequisite of LUNAS_DEBT.
     */
    public static final CardDefinition TIDAL = register(
            new CardDefinition.Builder("tidal", "Tidal", CardTier.COMMON, CardLayer.NODE)
                    .tree(CardTree.LIFE).node("yesod")
                    .texture("qliphoth_protocol:textures/cards/life/yesod/tidal")
                    .effectLine("At night, your Sanity recovery\nrate is significantly increased.")
                    .flavourText("The moon pulls everything. Even this.")
                    .build()
    );

    /**
     * Standalone Yesod card. No other definition names "lunaris".
     */
    public static final CardDefinition LUNARIS = register(
            new CardDefinition.Builder("lunaris", "Lunaris", CardTier.COMMON, CardLayer.NODE)
                    .tree(CardTree.LIFE).node("yesod")
                    .texture("qliphoth_protocol:textures/cards/life/yesod/lunaris")
                    .effectLine("During a full moon, you take\nreduced damage from all sources.")
                    .flavourText("Even the tide protects when it is at its highest.")
                    .build()
    );

    /**
     * Standalone Yesod card with no cross-references.
     */
    public static final CardDefinition NOCTURNE = register(
            new CardDefinition.Builder("nocturne", "Nocturne", CardTier.COMMON, CardLayer.NODE)
                    .tree(CardTree.LIFE).node("yesod")
                    .texture("qliphoth_protocol:textures/cards/life/yesod/nocturne")
                    .effectLine("Entering the Mindscape at night\ngrants a brief surge of clarity.\nYour first Cognition fragment\nis worth double.")
                    .flavourText("The night sharpens what the day makes comfortable.")
                    .build()
    );

    /**
     * Requires argentum, which is registered above without a line number marker of its own. It is
     * one of the four prerequisites of MUTATIO_LUNAE.
     */
    public static final CardDefinition WAXING = register(
            new CardDefinition.Builder("waxing", "Waxing", CardTier.RARE, CardLayer.NODE)
                    .tree(CardTree.LIFE).node("yesod")
                    .texture("qliphoth_protocol:textures/cards/life/yesod/waxing")
                    .effectLine("Each consecutive night spent in the\nMindscape increases your damage\noutput slightly. Resets at dawn.")
                    .flavourText("It builds toward something. It always does.")
                    .requires("argentum")
                    .build()
    );

    /**
     * Has no prerequisites, yet it is one of MUTATIO_LUNAE's four required ids.
     */
    public static final CardDefinition FULL_TIDE = register(
            new CardDefinition.Builder("full_tide", "Full Tide", CardTier.RARE, CardLayer.NODE)
                    .tree(CardTree.LIFE).node("yesod")
                    .texture("qliphoth_protocol:textures/cards/life/yesod/full_tide")
                    .effectLine("During a full moon, all effects\nyou apply last significantly longer.")
                    .flavourText("Everything is stronger when the moon is whole.")
                    .build()
    );

    /**
     * Requires reflector, and is itself required by MUTATIO_LUNAE.
     */
    public static final CardDefinition SILVER_MIRROR = register(
            new CardDefinition.Builder("silver_mirror", "Silver Mirror", CardTier.RARE, CardLayer.NODE)
                    .tree(CardTree.LIFE).node("yesod")
                    .texture("qliphoth_protocol:textures/cards/life/yesod/silver_mirror")
                    .effectLine("A portion of damage you receive\nat night is returned to the attacker.")
                    .flavourText("The moon shows you exactly what you gave it.")
                    .requires("reflector")
                    .build()
    );

    /**
     * Requires tidal, and is itself required by MUTATIO_LUNAE.
     */
    public static final CardDefinition LUNAS_DEBT = register(
            new CardDefinition.Builder("lunas_debt", "Luna's Debt", CardTier.RARE, CardLayer.NODE)
                    .tree(CardTree.LIFE).node("yesod")
                    .texture("qliphoth_protocol:textures/cards/life/yesod/lunas_debt")
                    .effectLine("Enemies you kill at night leave\nbehind a brief trace.\nMoving through it restores Sanity.")
                    .flavourText("The night takes. It also gives back.")
                    .requires("tidal")
                    .build()
    );

    /**
     * Requires four RARE Yesod ids. Following them back adds argentum, reflector and tidal, so
     * seven ids sit beneath it.
     */
    public static final CardDefinition MUTATIO_LUNAE = register(
            new CardDefinition.Builder("mutatio_lunae", "Mutatio Lunae", CardTier.ADVANCED, CardLayer.NODE)
                    .tree(CardTree.LIFE).node("yesod")
                    .texture("qliphoth_protocol:textures/cards/life/yesod/mutatio_lunae")
                    .effectLine("You are always under the influence\nof the moon's current phase.\nEach phase carries its own truth.")
                    .flavourText("Omnia mutantur, nihil interit.")
                    .requires("waxing", "full_tide", "silver_mirror", "lunas_debt")
                    .build()
    );

    /**
     * The Yesod KEYSTONE. Its only requires id is mutatio_lunae, so its whole prerequisite tree
     * comes through that one card: eight ids in all.
     */
    public static final CardDefinition PLENITUDO = register(
            new CardDefinition.Builder("plenitudo", "Plenitudo", CardTier.KEYSTONE, CardLayer.NODE)
                    .tree(CardTree.LIFE).node("yesod")
                    .texture("qliphoth_protocol:textures/cards/life/yesod/plenitudo")
                    .effectLine("The channel does not choose\nwhat passes through it.\n\nIt simply does not refuse.\n\nActive. 90 second cooldown.")
                    .flavourText("Et lux in tenebris lucet.")
                    .requires("mutatio_lunae")
                    .build()
    );

    // =========================================================
    // LIFE TREE — DA'AT NODE
    // =========================================================

    public static final CardDefinition INTERVALLUM = register(
            new CardDefinition.Builder("intervallum", "Intervallum", CardTier.KEYSTONE, CardLayer.NODE)
                    .tree(CardTree.LIFE).node("daat")
                    .texture("qliphoth_protocol:textures/cards/life/daat/intervallum")
                    .effectLine("There is a place between moments\nwhere nothing should be able to stand.\n\nYou have stood there.\n\nActive. 120 second cooldown.")
                    .flavourText("Et ego solus mansi.")
                    .build()
    );

    // =========================================================
    // DEATH TREE TIER 1
    // =========================================================

    public static final CardDefinition OPEN_WOUND = register(
            new CardDefinition.Builder("open_wound", "Open Wound", CardTier.COMMON, CardLayer.TREE_UNIVERSAL)
                    .tree(CardTree.DEATH)
                    .texture("qliphoth_protocol:textures/cards/death/tree/open_wound")
                    .effectLine("Deal 5% more damage for 8 seconds\nwhen going below 50% health.\nDoes not stack. 8 second cooldown.")
                    .flavourText("It only hurts until it doesn't.")
                    .build()
    );

    /**
     * Death tree cards mirror the Life tree pattern, using TREE_UNIVERSAL with
     * tree(CardTree.DEATH) and no node. This one is standalone.
     */
    public static final CardDefinition BLOODWORK = register(
            new CardDefinition.Builder("bloodwork", "Bloodwork", CardTier.COMMON, CardLayer.TREE_UNIVERSAL)
                    .tree(CardTree.DEATH)
                    .texture("qliphoth_protocol:textures/cards/death/tree/bloodwork")
                    .effectLine("Each kill restores 2%\nof your maximum health.")
                    .flavourText("The math is simple. Keep the numbers up.")
                    .build()
    );

    /**
     * Standalone COMMON death tree card.
     */
    public static final CardDefinition EXPOSED_NERVE = register(
            new CardDefinition.Builder("exposed_nerve", "Exposed Nerve", CardTier.COMMON, CardLayer.TREE_UNIVERSAL)
                    .tree(CardTree.DEATH)
                    .texture("qliphoth_protocol:textures/cards/death/tree/exposed_nerve")
                    .effectLine("Taking damage increases movement\nspeed by 5% for 3 seconds.\n3 second cooldown.")
                    .flavourText("Pain is information. Use it.")
                    .build()
    );

    /**
     * Standalone. It pairs a stated health penalty with a damage bonus in text only.
     */
    public static final CardDefinition VOLATILE_FRAME = register(
            new CardDefinition.Builder("volatile_frame", "Volatile Frame", CardTier.COMMON, CardLayer.TREE_UNIVERSAL)
                    .tree(CardTree.DEATH)
                    .texture("qliphoth_protocol:textures/cards/death/tree/volatile_frame")
                    .effectLine("Your maximum health is reduced by 2,\nbut all damage you deal\nis increased by 6%.")
                    .flavourText("Less to lose. More to gain.")
                    .build()
    );

    /**
     * Standalone COMMON death tree card.
     */
    public static final CardDefinition PRESSURE_SYSTEM = register(
            new CardDefinition.Builder("pressure_system", "Pressure System", CardTier.COMMON, CardLayer.TREE_UNIVERSAL)
                    .tree(CardTree.DEATH)
                    .texture("qliphoth_protocol:textures/cards/death/tree/pressure_system")
                    .effectLine("Each consecutive hit on the same target\nincreases damage by 2%, up to 10%.\nResets on target change or after 3 seconds.")
                    .flavourText("Keep the pressure. Don't let up.")
                    .build()
    );

    /**
     * Standalone COMMON death tree card.
     */
    public static final CardDefinition FAULT_READING = register(
            new CardDefinition.Builder("fault_reading", "Fault Reading", CardTier.COMMON, CardLayer.TREE_UNIVERSAL)
                    .tree(CardTree.DEATH)
                    .texture("qliphoth_protocol:textures/cards/death/tree/fault_reading")
                    .effectLine("You deal 5% increased damage to\nenemies that have not yet attacked you.")
                    .flavourText("Strike before they know what you are.")
                    .build()
    );

    /**
     * Standalone COMMON death tree card.
     */
    public static final CardDefinition WEIGHT_OF_IT = register(
            new CardDefinition.Builder("weight_of_it", "Weight of It", CardTier.COMMON, CardLayer.TREE_UNIVERSAL)
                    .tree(CardTree.DEATH)
                    .texture("qliphoth_protocol:textures/cards/death/tree/weight_of_it")
                    .effectLine("Taking damage from an enemy marks them\nfor 6 seconds. Marked enemies\ntake 6% increased damage.")
                    .flavourText("You remember everything that hurts you.")
                    .build()
    );

    // =========================================================
    // DEATH TREE TIER 2
    // =========================================================

    public static final CardDefinition LAST_RESOURCE = register(
            new CardDefinition.Builder("last_resource", "Last Resource", CardTier.RARE, CardLayer.TREE_UNIVERSAL)
                    .tree(CardTree.DEATH)
                    .texture("qliphoth_protocol:textures/cards/death/tree/last_resource")
                    .effectLine("While below 20% health, you cannot\nbe slowed or rooted.")
                    .flavourText("Nothing left to slow down for.")
                    .build()
    );

    /**
     * Has no prerequisites but is required by THRESHOLD_CARD.
     */
    public static final CardDefinition FRACTURE_POINT = register(
            new CardDefinition.Builder("fracture_point", "Fracture Point", CardTier.RARE, CardLayer.TREE_UNIVERSAL)
                    .tree(CardTree.DEATH)
                    .texture("qliphoth_protocol:textures/cards/death/tree/fracture_point")
                    .effectLine("Enemies below 30% health take\n20% increased damage from you.")
                    .flavourText("Find the crack. Push.")
                    .build()
    );

    /**
     * The constant and id end in _card while the display name is just "Threshold". get() must be
     * called with "threshold_card", not the display name. Requires fracture_point.
     */
    public static final CardDefinition THRESHOLD_CARD = register(
            new CardDefinition.Builder("threshold_card", "Threshold", CardTier.RARE, CardLayer.TREE_UNIVERSAL)
                    .tree(CardTree.DEATH)
                    .texture("qliphoth_protocol:textures/cards/death/tree/threshold_card")
                    .effectLine("While below 20% health, all damage\nyou deal is increased by 20%.")
                    .flavourText("The floor is further down than you think.")
                    .requires("fracture_point")
                    .build()
    );

    /**
     * Standalone RARE death tree card.
     */
    public static final CardDefinition RESIDUAL_HEAT = register(
            new CardDefinition.Builder("residual_heat", "Residual Heat", CardTier.RARE, CardLayer.TREE_UNIVERSAL)
                    .tree(CardTree.DEATH)
                    .texture("qliphoth_protocol:textures/cards/death/tree/residual_heat")
                    .effectLine("Killing an enemy within 3 seconds of\ntaking damage deals 15% more damage\nto your next target.")
                    .flavourText("The anger doesn't go away. Redirect it.")
                    .build()
    );

    /**
     * The only prerequisite of CORROSION_MASTERY.
     */
    public static final CardDefinition CORROSION_AFFINITY = register(
            new CardDefinition.Builder("corrosion_affinity", "Corrosion Affinity", CardTier.RARE, CardLayer.TREE_UNIVERSAL)
                    .tree(CardTree.DEATH)
                    .texture("qliphoth_protocol:textures/cards/death/tree/corrosion_affinity")
                    .effectLine("While in Corrosion, SP drains 15% slower.\nSurviving a full cycle grants\n8% increased damage for a time.")
                    .flavourText("It knows you now. It's not sure what to do about that.")
                    .build()
    );

    // =========================================================
    // DEATH TREE TIER 3 (ADVANCED)
    // =========================================================

    public static final CardDefinition TOTAL_COLLAPSE = register(
            new CardDefinition.Builder("total_collapse", "Total Collapse", CardTier.ADVANCED, CardLayer.TREE_UNIVERSAL)
                    .tree(CardTree.DEATH)
                    .texture("qliphoth_protocol:textures/cards/death/tree/total_collapse")
                    .effectLine("When you would die, instead survive\nwith 1 health and deal 40% increased\ndamage for 10 seconds. 60s cooldown.")
                    .flavourText("Not yet.")
                    .exclusiveWith("monument")
                    .build()
    );

    /**
     * Requires corrosion_affinity. Its effect text restates the same two stats as its prerequisite
     * with larger numbers; nothing here enforces that relationship.
     */
    public static final CardDefinition CORROSION_MASTERY = register(
            new CardDefinition.Builder("corrosion_mastery", "Corrosion Mastery", CardTier.ADVANCED, CardLayer.TREE_UNIVERSAL)
                    .tree(CardTree.DEATH)
                    .texture("qliphoth_protocol:textures/cards/death/tree/corrosion_mastery")
                    .effectLine("While in Corrosion, SP drains 25% slower.\nSurviving a full cycle grants 15%\nincreased damage for 90s and restores 10 SP.")
                    .flavourText("You don't survive it. You learn it.")
                    .requires("corrosion_affinity")
                    .build()
    );

    // =========================================================
    // DEATH TREE LILITH NODE
    // =========================================================

    public static final CardDefinition HUMUS = register(
            new CardDefinition.Builder("humus", "Humus", CardTier.COMMON, CardLayer.NODE)
                    .tree(CardTree.DEATH).node("lilith")
                    .texture("qliphoth_protocol:textures/cards/death/lilith/humus")
                    .effectLine("Your maximum health is increased by 3.")
                    .flavourText("What dies becomes the ground for what comes next.")
                    .build()
    );

    /**
     * Named by REDUCED_CROWN's requires call.
     */
    public static final CardDefinition HOLLOW = register(
            new CardDefinition.Builder("hollow", "Hollow", CardTier.COMMON, CardLayer.NODE)
                    .tree(CardTree.DEATH).node("lilith")
                    .texture("qliphoth_protocol:textures/cards/death/lilith/hollow")
                    .effectLine("Your maximum SP is decreased by 8.")
                    .flavourText("Less distance to fall.")
                    .build()
    );

    /**
     * Required by three Lilith cards: RESISTANT_STRAIN, CARRIER and HARVEST. That makes it the
     * root of most of this node's chains.
     */
    public static final CardDefinition FESTERING = register(
            new CardDefinition.Builder("festering", "Festering", CardTier.COMMON, CardLayer.NODE)
                    .tree(CardTree.DEATH).node("lilith")
                    .texture("qliphoth_protocol:textures/cards/death/lilith/festering")
                    .effectLine("Poison and wither effects\nyou apply last 25% longer.")
                    .flavourText("It doesn't stop when you stop watching.")
                    .build()
    );

    /**
     * Standalone Lilith card with no cross-references.
     */
    public static final CardDefinition OPEN_SOIL = register(
            new CardDefinition.Builder("open_soil", "Open Soil", CardTier.COMMON, CardLayer.NODE)
                    .tree(CardTree.DEATH).node("lilith")
                    .texture("qliphoth_protocol:textures/cards/death/lilith/open_soil")
                    .effectLine("Enemies you kill leave a brief\narea that slows anything passing through.")
                    .flavourText("The ground remembers what fell on it.")
                    .build()
    );

    /**
     * Requires festering. No other card names "resistant_strain".
     */
    public static final CardDefinition RESISTANT_STRAIN = register(
            new CardDefinition.Builder("resistant_strain", "Resistant Strain", CardTier.COMMON, CardLayer.NODE)
                    .tree(CardTree.DEATH).node("lilith")
                    .texture("qliphoth_protocol:textures/cards/death/lilith/resistant_strain")
                    .effectLine("Poison and wither effects\napplied to you last 30% shorter.")
                    .flavourText("It knows better than to turn on its source.")
                    .requires("festering")
                    .build()
    );

    /**
     * Requires festering, and is itself required by NIGHT_SOIL and PLAGUE_VECTOR.
     */
    public static final CardDefinition CARRIER = register(
            new CardDefinition.Builder("carrier", "Carrier", CardTier.RARE, CardLayer.NODE)
                    .tree(CardTree.DEATH).node("lilith")
                    .texture("qliphoth_protocol:textures/cards/death/lilith/carrier")
                    .effectLine("When you apply poison or wither,\nnearby enemies have a 30% chance\nto catch the same effect.\n5 second cooldown per proc.")
                    .flavourText("It was never just one.")
                    .requires("festering")
                    .build()
    );

    /**
     * Requires festering. PLAGUE_VECTOR requires it together with carrier.
     */
    public static final CardDefinition HARVEST = register(
            new CardDefinition.Builder("harvest", "Harvest", CardTier.RARE, CardLayer.NODE)
                    .tree(CardTree.DEATH).node("lilith")
                    .texture("qliphoth_protocol:textures/cards/death/lilith/harvest")
                    .effectLine("When an enemy dies from poison\nor wither you applied,\nrestore 2 hearts.")
                    .flavourText("Something always comes back from the decay.")
                    .requires("festering")
                    .build()
    );

    /**
     * Requires hollow. CONSUMPTION requires it together with night_soil.
     */
    public static final CardDefinition REDUCED_CROWN = register(
            new CardDefinition.Builder("reduced_crown", "Reduced Crown", CardTier.RARE, CardLayer.NODE)
                    .tree(CardTree.DEATH).node("lilith")
                    .texture("qliphoth_protocol:textures/cards/death/lilith/reduced_crown")
                    .effectLine("Your maximum SP is decreased by an additional 10.\nWhile in Corrosion, all damage\nyou deal is increased by 10%.")
                    .flavourText("The closer to the bottom, the more there is to gain.")
                    .requires("hollow")
                    .build()
    );

    /**
     * Requires carrier, giving the chain festering, carrier, night_soil.
     */
    public static final CardDefinition NIGHT_SOIL = register(
            new CardDefinition.Builder("night_soil", "Night Soil", CardTier.RARE, CardLayer.NODE)
                    .tree(CardTree.DEATH).node("lilith")
                    .texture("qliphoth_protocol:textures/cards/death/lilith/night_soil")
                    .effectLine("Enemies affected by poison or wither\ntake 12% increased damage\nfrom all sources.")
                    .flavourText("Everything weak is weaker still when it's already dying.")
                    .requires("carrier")
                    .build()
    );

    /**
     * Requires carrier and harvest. Both depend on festering, so festering is reached twice but is
     * still one id.
     */
    public static final CardDefinition PLAGUE_VECTOR = register(
            new CardDefinition.Builder("plague_vector", "Plague Vector", CardTier.ADVANCED, CardLayer.NODE)
                    .tree(CardTree.DEATH).node("lilith")
                    .texture("qliphoth_protocol:textures/cards/death/lilith/plague_vector")
                    .effectLine("When an enemy dies from poison or wither\nyou applied, all nearby enemies\nreceive the same effect at full duration.")
                    .flavourText("One was enough to start. The rest followed naturally.")
                    .requires("carrier", "harvest")
                    .build()
    );

    /**
     * Requires night_soil and reduced_crown. Traced back, these pull in carrier, festering and
     * hollow.
     */
    public static final CardDefinition CONSUMPTION = register(
            new CardDefinition.Builder("consumption", "Consumption", CardTier.ADVANCED, CardLayer.NODE)
                    .tree(CardTree.DEATH).node("lilith")
                    .texture("qliphoth_protocol:textures/cards/death/lilith/consumption")
                    .effectLine("While enemies are affected by poison\nor wither you applied, drain 1 SP\nper second per affected target.")
                    .flavourText("The rot goes deeper than the flesh.")
                    .requires("night_soil", "reduced_crown")
                    .build()
    );

    /**
     * The Lilith KEYSTONE. It requires consumption alone. Counting upward: consumption needs
     * night_soil and reduced_crown, those need carrier and hollow, and carrier needs festering.
     * That gives six ids beneath it.
     */
    public static final CardDefinition CONSUMPTIO = register(
            new CardDefinition.Builder("consumptio", "Consumptio", CardTier.KEYSTONE, CardLayer.NODE)
                    .tree(CardTree.DEATH).node("lilith")
                    .texture("qliphoth_protocol:textures/cards/death/lilith/consumptio")
                    .effectLine("What has been given time\nneed not be given more.\n\nEverything ends at once.\n\nActive. 90 second cooldown.")
                    .flavourText("Omnia mors aequat.")
                    .requires("consumption")
                    .build()
    );

    // =========================================================
    // DEATH TREE GAMALIEL NODE
    // =========================================================

    public static final CardDefinition VOID_CARD = register(
            new CardDefinition.Builder("void_card", "Void", CardTier.COMMON, CardLayer.NODE)
                    .tree(CardTree.DEATH).node("gamaliel")
                    .texture("qliphoth_protocol:textures/cards/death/gamaliel/void")
                    .effectLine("Your maximum health is increased by 3.")
                    .flavourText("Even in the absence of everything, something remains.")
                    .build()
    );

    /**
     * Standalone Gamaliel card. Its texture name matches its id, unlike VOID_CARD's just above.
     */
    public static final CardDefinition HOLLOW_CHANNEL = register(
            new CardDefinition.Builder("hollow_channel", "Hollow Channel", CardTier.COMMON, CardLayer.NODE)
                    .tree(CardTree.DEATH).node("gamaliel")
                    .texture("qliphoth_protocol:textures/cards/death/gamaliel/hollow_channel")
                    .effectLine("Your maximum SP is decreased by 8.")
                    .flavourText("A pipe with nothing in it still has a shape.")
                    .build()
    );

    /**
     * Has no prerequisites but is required by DREAM_LOGIC together with penumbra.
     */
    public static final CardDefinition SHADE = register(
            new CardDefinition.Builder("shade", "Shade", CardTier.COMMON, CardLayer.NODE)
                    .tree(CardTree.DEATH).node("gamaliel")
                    .texture("qliphoth_protocol:textures/cards/death/gamaliel/shade")
                    .effectLine("In areas of low or no light,\nyour movement makes no sound.")
                    .flavourText("The dark doesn't hide you. You were always this quiet.")
                    .build()
    );

    /**
     * The only prerequisite of WANING.
     */
    public static final CardDefinition DIM = register(
            new CardDefinition.Builder("dim", "Dim", CardTier.COMMON, CardLayer.NODE)
                    .tree(CardTree.DEATH).node("gamaliel")
                    .texture("qliphoth_protocol:textures/cards/death/gamaliel/dim")
                    .effectLine("Your attacks have a chance to\nextinguish held light sources\non enemies.")
                    .flavourText("You didn't do anything. The light just left.")
                    .build()
    );

    /**
     * The most referenced Gamaliel id: LIGHT_DRAIN, SHADOW_FEED and DREAM_LOGIC all list it in
     * requires.
     */
    public static final CardDefinition PENUMBRA = register(
            new CardDefinition.Builder("penumbra", "Penumbra", CardTier.COMMON, CardLayer.NODE)
                    .tree(CardTree.DEATH).node("gamaliel")
                    .texture("qliphoth_protocol:textures/cards/death/gamaliel/penumbra")
                    .effectLine("Your attacks in low or no light\napply Umbra to the target.\nUmbra distorts what they can perceive.")
                    .flavourText("Something is wrong with the light here. Or something is wrong with you.")
                    .build()
    );

    /**
     * Requires penumbra. It is one of SELF_ECLIPSE's three prerequisites.
     */
    public static final CardDefinition LIGHT_DRAIN = register(
            new CardDefinition.Builder("light_drain", "Light Drain", CardTier.RARE, CardLayer.NODE)
                    .tree(CardTree.DEATH).node("gamaliel")
                    .texture("qliphoth_protocol:textures/cards/death/gamaliel/light_drain")
                    .effectLine("Enemies affected by Umbra\nemit progressively less light\nuntil Umbra expires.")
                    .flavourText("It isn't taking anything. It is simply going where light goes.")
                    .requires("penumbra")
                    .build()
    );

    /**
     * Requires penumbra. DEVOURING_DARK requires it together with self_eclipse.
     */
    public static final CardDefinition SHADOW_FEED = register(
            new CardDefinition.Builder("shadow_feed", "Shadow Feed", CardTier.RARE, CardLayer.NODE)
                    .tree(CardTree.DEATH).node("gamaliel")
                    .texture("qliphoth_protocol:textures/cards/death/gamaliel/shadow_feed")
                    .effectLine("Killing an enemy affected by Umbra\nrestores a portion of your health\nand briefly increases your damage.")
                    .flavourText("The darkness is not empty. It is hungry.")
                    .requires("penumbra")
                    .build()
    );

    /**
     * Requires dim, and is itself required by SELF_ECLIPSE.
     */
    public static final CardDefinition WANING = register(
            new CardDefinition.Builder("waning", "Waning", CardTier.RARE, CardLayer.NODE)
                    .tree(CardTree.DEATH).node("gamaliel")
                    .texture("qliphoth_protocol:textures/cards/death/gamaliel/waning")
                    .effectLine("While you are in low or no light,\nnearby Life Tree players\nfind their card effects reduced in potency.")
                    .flavourText("What the moon gives, the absence takes back.")
                    .requires("dim")
                    .build()
    );

    /**
     * Requires penumbra and shade, and is itself required by SELF_ECLIPSE.
     */
    public static final CardDefinition DREAM_LOGIC = register(
            new CardDefinition.Builder("dream_logic", "Dream Logic", CardTier.RARE, CardLayer.NODE)
                    .tree(CardTree.DEATH).node("gamaliel")
                    .texture("qliphoth_protocol:textures/cards/death/gamaliel/dream_logic")
                    .effectLine("Enemies affected by Umbra\noccasionally act against their own\ninterests, briefly losing target.")
                    .flavourText("It isn't confusion exactly. More like forgetting what they were doing.")
                    .requires("penumbra", "shade")
                    .build()
    );

    /**
     * Requires waning, dream_logic and light_drain. Traced back, this brings in dim, penumbra and
     * shade, so six ids sit beneath it.
     */
    public static final CardDefinition SELF_ECLIPSE = register(
            new CardDefinition.Builder("self_eclipse", "Self Eclipse", CardTier.ADVANCED, CardLayer.NODE)
                    .tree(CardTree.DEATH).node("gamaliel")
                    .texture("qliphoth_protocol:textures/cards/death/gamaliel/self_eclipse")
                    .effectLine("You may apply Umbra to yourself.\nWhile shrouded, Life Tree effects\nnear you are significantly weakened.\nYou consume. You no longer reflect.")
                    .flavourText("The channel turned inward. Nothing passes through anymore.")
                    .requires("waning", "dream_logic", "light_drain")
                    .build()
    );

    /**
     * Requires self_eclipse and shadow_feed. Together these cover every Gamaliel card with a
     * requires call declared before it.
     */
    public static final CardDefinition DEVOURING_DARK = register(
            new CardDefinition.Builder("devouring_dark", "Devouring Dark", CardTier.ADVANCED, CardLayer.NODE)
                    .tree(CardTree.DEATH).node("gamaliel")
                    .texture("qliphoth_protocol:textures/cards/death/gamaliel/devouring_dark")
                    .effectLine("While under your own Umbra,\nkilling an enemy extends its duration\nand pulses darkness outward,\nspreading Umbra to nearby enemies.")
                    .flavourText("It spreads because that is what darkness does.")
                    .requires("self_eclipse", "shadow_feed")
                    .build()
    );

    /**
     * The Gamaliel KEYSTONE. Its longest requires path runs five levels: eclipsis, devouring_dark,
     * self_eclipse, waning, dim. It has the largest prerequisite set in this file, eight ids.
     */
    public static final CardDefinition ECLIPSIS = register(
            new CardDefinition.Builder("eclipsis", "Eclipsis", CardTier.KEYSTONE, CardLayer.NODE)
                    .tree(CardTree.DEATH).node("gamaliel")
                    .texture("qliphoth_protocol:textures/cards/death/gamaliel/eclipsis")
                    .effectLine("The light was never yours to keep.\n\nYou have simply returned it\nto where it came from.\n\nActive. 3600 second cooldown.")
                    .flavourText("Tenebrae factae sunt.")
                    .requires("devouring_dark")
                    .build()
    );

    // =========================================================
    // EGO CARDS
    // =========================================================

    public static final CardDefinition WAXEN_GRACE = register(
            new CardDefinition.Builder("waxen_grace", "Waxen Grace", CardTier.EGO, CardLayer.UNIVERSAL)
                    .texture("qliphoth_protocol:textures/cards/ego/waxen_grace")
                    .effectLine("Waxen Pinion shifts between two states. Feather Shield. Searing Sword. You choose which it becomes. It chooses what that costs. Active. Toggle.")
                    .flavourText("I can\u2019t just wait and see anymore.")
                    .advancementGate("waxen_pinion_advancement")
                    .build());

    // =========================================================
    // ABNORMALITY CARDS
    // =========================================================

    public static final CardDefinition THEIR_SHADOW = register(
            new CardDefinition.Builder("their_shadow", "Their Shadow", CardTier.ABNORMALITY, CardLayer.UNIVERSAL)
                    .texture("qliphoth_protocol:textures/cards/abnormality/their_shadow")
                    .effectLine("Three barriers stand between you and what waits on the other side. "
                            + "Each absorbs all damage except its own weakness. "
                            + "When struck by what it fears, it shatters. "
                            + "When all three fall, so do you.")
                    .flavourText("The twilight was endured, and we now face towards dawn.")
                    .advancementGate("apocalypse_bird_advancement")
                    .build());

    // =========================================================
    // LOOKUP METHODS
    // =========================================================

    public static CardDefinition get(String id) {
        // Exact, case-sensitive lookup. An id that was never registered, including null, gives
        // null rather than throwing, so callers must check the result.
        return REGISTRY.get(id);
    }

    /**
     * Callers see cards in declaration order, since REGISTRY is a LinkedHashMap.
     */
    public static Collection<CardDefinition> getAll() {
        // Returns the map's values view, not a copy. It reflects REGISTRY directly, so removing
        // through it, or through its iterator, removes entries from the registry itself.
        return REGISTRY.values();
    }

    /**
     * Answers false for an unknown id instead of failing. Callers cannot tell "not persistent"
     * apart from "no such card".
     */
    public static boolean isRebirthPersistent(String cardId) {
        // Looks the id up directly in REGISTRY rather than through get(); the result is the same.
        CardDefinition def = REGISTRY.get(cardId);
        // The null check comes first, so the short-circuit prevents a NullPointerException when
        // the id is unregistered.
        return def != null && def.isRebirthPersistent();
    }

    /**
     * Scans every registered card on each call, so the cost grows with the catalogue size. Among
     * the definitions shown, only IRON_MEMORY's builder chain calls rebirthPersistent().
     */
    public static Set<String> getAllRebirthPersistentIds() {
        // A fresh HashSet is built each time and belongs to the caller. Unlike getAll(), it does
        // not keep registration order.
        Set<String> result = new HashSet<>();
        // Iterates the same values view that getAll() exposes.
        for (CardDefinition def : REGISTRY.values()) {
            // The result collects ids rather than definitions, so callers can compare it directly
            // with stored id strings.
            if (def.isRebirthPersistent()) result.add(def.getId());
        }
        // Gives an empty set if no registered card is marked persistent.
        return result;
    }
}
