/*
 * Plays a fixed scripted exchange of nine transmissions to the player through
 * CommsManager.sendTransmission. Each transmission gives a speaker, a title, a faction label and a
 * message whose inline tags, such as <pause:30>, are passed as plain text. A toggleconvo flag in
 * the player's persistent data blocks another run while it is set, and a task queued for 60 ticks
 * clears it.
 */
package net.mcreator.qliphothprotocol.procedures;

import net.mcreator.qliphothprotocol.QliphothProtocolMod;
import net.mcreator.qliphothprotocol.client.CommsManager;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;

public class CommTestKeybindOnKeyPressedProcedure {
    public static void execute(LevelAccessor world, Entity entity) {
        if (entity == null)
            return;
        // The guard is read before anything is sent, so another press inside the 60-tick window
        // does nothing. A missing flag reads as false and lets the first press through.
        // Non-players are ignored.
        if (entity instanceof Player && !(entity.getPersistentData().m_128471_("toggleconvo"))) {
            // Set before the transmissions go out. The nine calls then run in source order, which
            // is the order in which the exchange reaches CommsManager.
            entity.getPersistentData().m_128379_("toggleconvo", true);

            // Escalation 1: The Automated System Alert
            CommsManager.sendTransmission((Player) entity, "SYSTEM", "Automated Threat Alert", "L-Corp Remnant",
                    "<c:FF0000><flicker>WARNING.</flicker> WAW-Class Entity O-02-40 has breached Sector V.</c> <pause:30> <speed:fast>Multiple Asset casualties imminent.</speed>");

            // Escalation 2: The Horror Calling Out
            CommsManager.sendTransmission((Player) entity, "Asset-412", "Suppression Team", "L-Corp Remnant",
                    "<shake><speed:fast>The lamp! <pause:10> It went dark, I can't see the—</speed></shake> <pause:10> <c:FF0000><size:1.5><corrupt>CRUNCH</corrupt></size></c>");

            // Escalation 3: The Jester/Predator Cameo
            CommsManager.sendTransmission((Player) entity, "Malachi", "<c:88CCFF><gradient><wave>Paradise Lost</wave></gradient></c>", "L-Corp Remnant",
                    "<pause:40> <speed:slow><c:AAAAAA>...</c></speed> <pause:30> <c:88CCFF><gradient><size:0.8>*A deafening, echoing chime of a grandfather clock.*</size></gradient></c>");

            // Escalation 3: The Predator's Threat
            CommsManager.sendTransmission((Player) entity, "Malachi", "<c:88CCFF><gradient><wave>Paradise Lost</wave></gradient></c>", "L-Corp Remnant",
                    "<speed:slow><c:AAAAAA>How... <pause:20> tedious.</c> <pause:30> <c:FFFFFF><wave>Be still.</wave></c></speed>");

            // Escalation 4: Audio Log / The Destruction
            CommsManager.sendTransmission((Player) entity, "SENSOR LOG", "Audio Transcript", "L-Corp Remnant",
                    "<c:AAAAAA><speed:fast><flicker>*[ AUDIO MATCH: Radiant energy surge. Flesh vaporizing. Six allied biometrics instantly flatlined. ]*</flicker></speed></c>");

            // Escalation 5: Malachi's Closure
            CommsManager.sendTransmission((Player) entity, "Malachi", "Chief Administrator", "L-Corp Remnant",
                    "<pause:40> <speed:slow><c:AAAAAA>The entity is neutralized. <pause:30> You survived. <pause:20> Clean this up.</c></speed>");

            // Escalation 6: Cassian Enters, Terrified
            CommsManager.sendTransmission((Player) entity, "Cassian", "Asset Coordinator", "L-Corp Remnant",
                    "<pause:20> <speed:fast>Asset! I saw the breach feed, are you—</speed> <pause:30> <size:0.8>...Administrator.</size>");

            // Escalation 7: Malachi's Dismissal
            CommsManager.sendTransmission((Player) entity, "Malachi", "Chief Administrator", "L-Corp Remnant",
                    "<pause:30> <speed:slow><c:AAAAAA>I handled your mess, Cassian.</c> <pause:30> Do not waste my time again.</speed>");

            // Escalation 8: Cassian's Heartbreaking Final Line
            CommsManager.sendTransmission((Player) entity, "Cassian", "Asset Coordinator", "L-Corp Remnant",
                    "<pause:60> <speed:slow>... <pause:40> <shake><c:AAAAAA>Six of them.</c></shake></speed> <pause:50> <speed:fast>...Get up, Asset. <pause:15> The company doesn't pay us to mourn <c:FF0000>defective tools.</c> <pause:30> Resume your patrol.</speed>");

            // Automatically unlock the keybind after 3 seconds (60 ticks)
            QliphothProtocolMod.queueServerWork(60, () -> {
                // No other code shown here resets the flag, so if this task never runs, the
                // sequence stays locked for that entity.
                entity.getPersistentData().m_128379_("toggleconvo", false);
            });
        }
    }
}
