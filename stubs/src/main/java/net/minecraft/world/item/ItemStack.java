// Stand-in for Minecraft's ItemStack: an item, a count and an NBT tag.
package net.minecraft.world.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.registries.ForgeRegistries;

public final class ItemStack {
	/** EMPTY */
	public static final ItemStack f_41583_ = new ItemStack((ItemLike) null);
	public static final ItemStack EMPTY = f_41583_;
	private final Item item;
	private int count;
	private CompoundTag tag;

	public ItemStack(ItemLike item) {
		this(item, 1);
	}

	public ItemStack(ItemLike item, int count) {
		this.item = item == null ? null : item.m_5456_();
		this.count = count;
	}

	/** getItem */
	public Item m_41720_() {
		// Gives null for an empty stack, where the game gives air.
		return m_41619_() ? null : item;
	}

	public Item getItem() {
		return m_41720_();
	}

	/** isEmpty */
	public boolean m_41619_() {
		return item == null || count <= 0;
	}

	public int getCount() {
		return m_41613_();
	}

	public ItemStack copy() {
		return m_41777_();
	}

	/** getCount */
	public int m_41613_() {
		return m_41619_() ? 0 : count;
	}

	/** setCount */
	public void m_41764_(int count) {
		this.count = count;
	}

	/** grow */
	public void m_41769_(int amount) {
		count += amount;
	}

	/** shrink */
	public void m_41774_(int amount) {
		count -= amount;
	}

	public void shrink(int amount) {
		m_41774_(amount);
	}

	/** getMaxStackSize */
	public int m_41741_() {
		return m_41619_() ? 64 : item.m_41459_();
	}

	/** getTag */
	public CompoundTag m_41783_() {
		return tag;
	}

	/** hasTag */
	public boolean m_41782_() {
		return tag != null && !tag.m_128431_().isEmpty();
	}

	/** setTag */
	public void m_41751_(CompoundTag tag) {
		this.tag = tag;
	}

	/** getOrCreateTag */
	public CompoundTag m_41784_() {
		if (tag == null)
			tag = new CompoundTag();
		return tag;
	}

	public CompoundTag getOrCreateTag() {
		return m_41784_();
	}

	/** is(Item) */
	public boolean m_150930_(Item other) {
		return m_41720_() == other;
	}

	/** is(TagKey) */
	public boolean m_204117_(TagKey<Item> tag) {
		return !m_41619_() && tag.contains(ForgeRegistries.ITEMS.getKey(item));
	}

	/** isEnchanted */
	public boolean m_41793_() {
		// Always false; the game checks the stack's enchantment list.
		return false;
	}

	/** hasFoil */
	public boolean m_41790_() {
		return !m_41619_() && item.m_5812_(this);
	}

	/** copy */
	public ItemStack m_41777_() {
		if (m_41619_())
			return f_41583_;
		ItemStack copy = new ItemStack(item, count);
		if (tag != null)
			copy.tag = tag.m_6426_();
		return copy;
	}

	/** isSameItemSameTags */
	public static boolean m_150942_(ItemStack a, ItemStack b) {
		return a.m_41720_() == b.m_41720_() && java.util.Objects.equals(a.tag, b.tag);
	}

	/** getTooltipLines: the name, what the item adds, its attribute modifiers by slot, then Forge's tooltip event */
	public java.util.List<Component> m_41651_(net.minecraft.world.entity.player.Player player, TooltipFlag flag) {
		java.util.List<Component> lines = new java.util.ArrayList<>();
		// The name gets no rarity colour, which the game applies.
		lines.add(m_41786_());
		if (!m_41619_())
			item.m_7373_(this, player == null ? null : player.m_9236_(), lines, flag);
		// Leaves out the game's enchantment, durability and advanced lines, and its hide flags.
		for (net.minecraft.world.entity.EquipmentSlot slot : net.minecraft.world.entity.EquipmentSlot.values()) {
			java.util.Map<net.minecraft.world.entity.ai.attributes.Attribute, net.minecraft.world.entity.ai.attributes.AttributeModifier> modifiers = m_41619_() ? java.util.Map.of()
					: item.m_7167_(slot);
			if (modifiers.isEmpty())
				continue;
			lines.add(Component.m_237119_());
			lines.add(Component.m_237115_("item.modifiers." + slot.m_20751_()).m_130940_(net.minecraft.ChatFormatting.GRAY));
			modifiers.forEach((attribute, modifier) -> {
				double amount = modifier.m_22218_();
				boolean base = false;
				if (player != null && (modifier.m_22209_().equals(Item.f_41374_) || modifier.m_22209_().equals(Item.f_41375_))) {
					// Adds no enchantment damage bonus, which the game adds to attack damage.
					amount += player.m_21051_(attribute).m_22115_();
					base = true;
				}
				int operation = modifier.m_22217_().ordinal();
				// Shows knockback resistance unscaled, where the game multiplies an added amount
				// by ten.
				double shown = operation == 0 ? amount : amount * 100;
				String number = new java.text.DecimalFormat("#.##").format(Math.abs(shown));
				Component name = Component.m_237115_(attribute.m_22087_());
				if (base)
					lines.add(Component.m_237113_(" ").m_7220_(Component.m_237110_("attribute.modifier.equals." + operation, number, name)).m_130940_(net.minecraft.ChatFormatting.DARK_GREEN));
				else if (amount > 0)
					lines.add(Component.m_237110_("attribute.modifier.plus." + operation, number, name).m_130940_(net.minecraft.ChatFormatting.BLUE));
				else if (amount < 0)
					lines.add(Component.m_237110_("attribute.modifier.take." + operation, number, name).m_130940_(net.minecraft.ChatFormatting.RED));
			});
		}
		net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.entity.player.ItemTooltipEvent(this, player, lines, flag));
		return lines;
	}

	/** getHoverName: the custom name set by an anvil, else the item's name */
	public Component m_41786_() {
		CompoundTag display = tag == null ? null : tag.m_128469_("display");
		if (display != null && display.m_128441_("Name"))
			return Component.m_237113_(display.m_128461_("Name"));
		return m_41619_() ? Component.m_237113_("Air") : item.m_7626_(this);
	}

	/** setHoverName */
	public ItemStack m_41714_(Component name) {
		CompoundTag display = m_41784_().m_128469_("display");
		display.m_128359_("Name", name.getString());
		tag.m_128365_("display", display);
		return this;
	}

	/** useOnRelease-free use duration */
	public int m_41779_() {
		return m_41619_() ? 0 : item.m_8105_(this);
	}

	@Override
	public String toString() {
		return m_41613_() + " " + (m_41619_() ? "air" : item);
	}
}
