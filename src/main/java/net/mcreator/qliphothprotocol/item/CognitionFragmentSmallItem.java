/*
 * Adds a fixed 50.0 to the player's cognition value when the item is used on a server-side
 * ServerPlayer. It then sends a sync packet and a consume packet tagged "small", takes one item
 * from the held stack unless an abilities flag is set, and plays a sound at the player's position.
 * Under any other conditions the stack is returned unchanged. The tooltip adds three
 * translation-keyed lines after the base item's lines.
 */
package net.mcreator.qliphothprotocol.item;

import java.util.List;

import net.mcreator.qliphothprotocol.network.CognitionConsumePacket;
import net.mcreator.qliphothprotocol.network.CognitionSyncPacket;
import net.mcreator.qliphothprotocol.network.QliphothProtocolModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class CognitionFragmentSmallItem extends Item {
/**
 * Added once per use, so a stored value of 120.0 becomes 170.0.
 */
private static final double COGNITION_AMOUNT = 50.0;
/**
 * Identifier sent with the consume packet for this fragment kind.
 */
private static final String FRAGMENT_ID = "small";

public CognitionFragmentSmallItem() {
super(new Item.Properties()
.m_41487_(16)
.m_41497_(Rarity.COMMON));
}

@Override
public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
ItemStack itemStack = player.m_21120_(hand);
// If the level check fails or the player is not a ServerPlayer, none of the steps below run, and
// the same stack is returned with its count unchanged.
if (!level.m_5776_() && player instanceof ServerPlayer serverPlayer) {
// 서버에서만 실행
// 1. 서버에서 인지도 증가
serverPlayer.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null)
.ifPresent(capability -> {
// ifPresent skips this block when the capability is absent, so no cognition is added, but the two
// packets, the stack shrink and the sound below still run.
QliphothProtocolModVariables.PlayerVariables vars = (QliphothProtocolModVariables.PlayerVariables) capability;
vars.player_cognition += COGNITION_AMOUNT;
vars.syncPlayerVariables(serverPlayer);
});
// 2. 클라이언트로 동기화
CognitionSyncPacket.send(serverPlayer);
// 3. 인지 조각 소비
CognitionConsumePacket.send(serverPlayer, FRAGMENT_ID);
// 4. 아이템 소모 (크리에이티브 제외)
if (!player.m_150110_().f_35937_) {
itemStack.m_41774_(1);
}
// 5. 간단한 효과
level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
SoundEvents.f_144050_, SoundSource.PLAYERS, 0.8f, 1.0f);
}
// Wraps the same stack instance, which has already been reduced by one when it was consumed above.
return InteractionResultHolder.m_19096_(itemStack);
}

@Override
public void m_7373_(ItemStack itemstack, Level level, List<Component> list, TooltipFlag flag) {
super.m_7373_(itemstack, level, list, flag);
list.add(Component.m_237115_("item.qliphoth_protocol.cognition_fragment_small.description_0"));
list.add(Component.m_237115_("item.qliphoth_protocol.cognition_fragment_small.description_1"));
list.add(Component.m_237115_("item.qliphoth_protocol.cognition_fragment_small.description_2"));
}
}
