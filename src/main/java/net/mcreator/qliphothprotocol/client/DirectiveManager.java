/*
 * Keeps a per-player list of directives as NBT text in a capability field, and lets code add or
 * complete entries by title. Each method parses that string into a root compound and edits its
 * "List" of compound entries. It then writes the root back as text and syncs the player's
 * variables, so the stored string is the only state the two methods share. Both methods put the
 * entry they touch at index 0, so the list stays newest-first.
 */
package net.mcreator.qliphothprotocol.client;

import net.mcreator.qliphothprotocol.network.QliphothProtocolModVariables;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.TagParser;
import net.minecraft.world.entity.player.Player;

public class DirectiveManager {

    /**
     * Replaces any entry with the same title: with [A, B] stored, adding B yields [new B, A]. The
     * loop breaks after the first match, so at most one old entry is removed.
     */
    public static void addDirective(Player player, boolean isMajor, String title, String desc) {
        // Returns before touching the capability whenever this level check is true.
        if (player.m_9236_().m_5776_()) return;

        player.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(cap -> {
            try {
                // 1. 현재 데이터 가져오기 (비어있으면 빈 객체로 초기화)
                String raw = cap.q_directives_data;
                // A null value, or text not starting with a brace, is treated as an empty
                // compound, so parsing starts from a blank list.
                if (raw == null || !raw.trim().startsWith("{")) {
                    raw = "{}";
                }
                // Malformed text that does start with a brace throws here and jumps to the catch
                // before the field is reassigned, so the stored string keeps its old value.
                CompoundTag root = TagParser.m_129359_(raw);
                ListTag list = root.m_128437_("List", 10); // 10 = CompoundTag 타입

                // 2. 만약 같은 제목의 지령이 이미 존재한다면 중복 방지를 위해 기존 것은 덮어쓴다.
                for (int i = 0; i < list.size(); i++) {
                    CompoundTag c = list.m_128728_(i);
                    if (c.m_128461_("Title").equals(title)) {
                        list.remove(i);
                        break;
                    }
                }

                // 3. 새 지령 생성
                CompoundTag nd = new CompoundTag();
                nd.m_128379_("IsMajor", isMajor);
                nd.m_128359_("Title", title);
                nd.m_128359_("Desc", desc);
                nd.m_128379_("Completed", false); // 처음 발급 시에는 미완료 상태
                nd.m_128356_("Timestamp", System.currentTimeMillis());
                list.add(0, nd); // 최신 지령이 제일 위에 오도록 0번 인덱스에 추가

                // 4. 데이터 다시 묶기 및 동기화
                root.m_128365_("List", list);
                cap.q_directives_data = root.toString();
                // Syncs only after the field is updated, so the player receives the new list.
                cap.syncPlayerVariables(player);
                
                System.out.println("[L-CORP SYSTEM] Successfully added directive: " + title);
            } catch (Exception e) {
                System.out.println("[L-CORP SYSTEM ERROR] Failed to parse NBT in addDirective!");
                e.printStackTrace();
            }
        });
    }

    /**
     * Marks the first entry with a matching title as completed, refreshes its timestamp and moves
     * it to the top. If no title matches, the list is rewritten and synced unchanged and the
     * success message still prints.
     */
    public static void completeDirective(Player player, String title) {
        if (player.m_9236_().m_5776_()) return;

        player.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(cap -> {
            try {
                String raw = cap.q_directives_data;
                if (raw == null || !raw.trim().startsWith("{")) {
                    raw = "{}";
                }
                CompoundTag root = TagParser.m_129359_(raw);
                ListTag list = root.m_128437_("List", 10);

                for (int i = 0; i < list.size(); i++) {
                    CompoundTag c = list.m_128728_(i);
                    if (c.m_128461_("Title").equals(title)) {
                        // "Completed" 상태로 전환
                        c.m_128379_("Completed", true);
                        c.m_128356_("Timestamp", System.currentTimeMillis());
                        
                        // 완료된 지령을 맨 위로 올림
                        list.remove(i);
                        // Re-inserts the same compound at the front: completing C in [A, B, C]
                        // gives [C, A, B].
                        list.add(0, c);
                        break;
                    }
                }

                root.m_128365_("List", list);
                cap.q_directives_data = root.toString();
                cap.syncPlayerVariables(player);
                
                System.out.println("[L-CORP SYSTEM] Successfully completed directive: " + title);
            } catch (Exception e) {
                System.out.println("[L-CORP SYSTEM ERROR] Failed to parse NBT in completeDirective!");
                e.printStackTrace();
            }
        });
    }
}
