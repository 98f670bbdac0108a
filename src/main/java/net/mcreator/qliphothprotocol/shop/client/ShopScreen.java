/*
 * Builds a client-side shop screen that draws two tilted panels, a sliding action bar and a
 * typewriter quote line, and turns clicks into buy and sell packets. Each frame, the render method
 * advances several timers from the wall clock: open/close, category fade, action-bar slide and
 * typewriter. It then draws the left panel (balance, tabs, item list) and the right panel
 * (details) through the p-prefixed helpers, which project points through a fake perspective while
 * beginPersp is active. Clicks on the left panel are mapped back through inverseMouse, and their
 * hit tests repeat the layout arithmetic used by the renderers. Stock shown and checked here comes
 * from a local copy that buys decrement immediately.
 */
package net.mcreator.qliphothprotocol.shop.client;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.BufferUploader;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.Tesselator;
import com.mojang.blaze3d.vertex.VertexFormat;
import com.mojang.math.Axis;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;

import net.mcreator.qliphothprotocol.client.AhnClientCache;
import net.mcreator.qliphothprotocol.shop.ShopDefinition;
import net.mcreator.qliphothprotocol.shop.ShopEntry;
import net.mcreator.qliphothprotocol.shop.ShopNetworking;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;

import org.joml.Matrix4f;

public class ShopScreen extends Screen {
    private final ShopDefinition shop;
    /**
     * Remaining stock per shop entry index; missing keys read as -1 through getStock, and buys
     * lower the counts here without waiting for the server.
     */
    private final Map<Integer, Integer> localStock;

    // ═══════════════════════ WARM AMBER PALETTE ═══════════════════════
    private static final int PANEL_BG       = 0xCC0A0A0A;
    private static final int BORDER_GOLD    = 0xBB9C7A3C;
    private static final int CORNER_ACCENT  = 0xFFD4AA55;
    private static final int TEXT_WHITE     = 0xFFE8E0D0;
    private static final int TEXT_DIM       = 0xFF998870;
    private static final int TEXT_AHN       = 0xFFE97400;
    private static final int TEXT_DISABLED  = 0xFF4A4035;
    private static final int TEXT_OUT       = 0xFF663333;
    private static final int SELECTED_BG    = 0x33C4A050;
    private static final int HOVER_BG       = 0x1AC4A050;
    private static final int OUT_BG         = 0x11FF3333;
    private static final int BUTTON_BG      = 0x339C7A3C;
    private static final int BUTTON_HOVER   = 0x55C4A050;
    private static final int BUTTON_DISABLED= 0x22333333;
    private static final int QUICK_BUY_BG   = 0x449C7A3C;
    private static final int QUICK_BUY_HOV  = 0x66C4A050;
    private static final int QUOTE_BG       = 0xFF0A0A0A;
    private static final int QUOTE_BORDER    = 0x44886633;
    private static final int QUOTE_TEXT      = 0xFF887755;
    private static final int DIVIDER         = 0x44886633;
    private static final int TAB_ACTIVE     = 0x449C7A3C;
    private static final int TAB_INACTIVE   = 0x11886633;
    private static final int TAB_HOVER      = 0x22886633;
    private static final int STOCK_OK       = 0xFF7A9C3C;
    private static final int STOCK_LOW      = 0xFFCC8833;
    private static final int ACTION_BG      = 0xDD080808;
    private static final int FLASH_GOLD     = 0xFFD4AA55;

    // ═══════════════════════ LAYOUT ═══════════════════════
    private static final int ITEM_ROW_H = 18;
    private static final int PAD = 8;
    private static final int CORNER_SZ = 6;
    private static final int TAB_H = 14;
    /**
     * Width of the one-click "+" button at the right end of each buy row; price and stock text are
     * right-aligned against its left edge.
     */
    private static final int QUICK_W = 12;

    // Flat panel rects
    private int lpLeft, lpRight, lpTop, lpBottom;
    private int rpLeft, rpRight, rpTop, rpBottom;

    // Quote + Action bar
    private int qL, qR, qT, qB;
    /**
     * The action bar shares the quote box's horizontal span and sits abH plus 3 pixels above it.
     */
    private int abL, abR, abY, abH;

    // ═══════════════════════ PERSPECTIVE ═══════════════════════
    private static final float CAM = 350.0f;
    /**
     * The left panel uses +ANGLE and the right -ANGLE, so each panel's outer edge is drawn larger
     * than its inner edge.
     */
    private static final float ANGLE = 18.0f;
    /**
     * While true, pFill, pText and pItem project coordinates; otherwise they draw flat.
     */
    private boolean perspActive;
    private float perspPivotX, perspCY, perspSin, perspCos;
    /**
     * Pixel offsets added after projection: open/close slide, idle bob and mouse parallax.
     */
    private float panelYOff = 0, panelXOff = 0;

    // ═══════════════════════ SMOOTH OPEN/CLOSE ═══════════════════════
    private float renderAlpha = 1.0f;
    private long openMs;
    private boolean closing = false;
    /**
     * Set only once the close animation has finished, letting the close override pass through to
     * the superclass instead of restarting the animation.
     */
    private boolean doClose = false;
    private long closeMs;
    private static final int OPEN_DUR = 350;
    private static final int CLOSE_DUR = 200;

    // Category fade
    private long catFadeMs = 0;
    /**
     * Category swapped in at the halfway point of the fade; null means the "All" tab.
     */
    private String pendingCat;
    /**
     * Records whether the halfway swap has happened, so the list is rebuilt once per fade rather
     * than on every frame of the second half.
     */
    private boolean catMidPoint = true;
    private static final int CAT_DUR = 140;

    // Item selection flash
    private long selectFlashMs = 0;
    /**
     * The flash shows only while the row at this index is also the selected one.
     */
    private int selectFlashIdx = -1;
    private static final int SEL_DUR = 280;

    // Action bar slide
    private long abAnimMs = 0;
    private boolean abVisible = false;
    /**
     * Vertical offset of the action bar: 0 when shown, abH + 6 when fully hidden below.
     */
    private float abSlideOff = 0;
    private static final int AB_DUR = 180;

    // Buy flash
    private long buyFlashMs = 0;
    private static final int BUY_FLASH_DUR = 350;

    // ═══════════════════════ STATE ═══════════════════════
    private enum Mode { BUY, SELL }
    private Mode mode = Mode.BUY;
    /**
     * Index into displayItems in BUY mode or into sellable in SELL mode; -1 means nothing is
     * selected, which hides the action bar.
     */
    private int selectedIndex = -1;
    /**
     * Shared by both modes and reset whenever the list is rebuilt or the mode switches to SELL.
     */
    private int scrollOffset = 0;
    /**
     * null shows every category and matches the first tab.
     */
    private String activeCategory = null;
    private int buyQuantity = 1;

    // ═══════════════════════ DATA ═══════════════════════
    private List<ShopDefinition.IndexedEntry> displayItems = new ArrayList<>();
    private final Random random = new Random();
    private String currentQuote = "";
    private int quoteCharIdx = 0;
    private long lastCharMs = 0;
    /**
     * Zero until the first typewriter tick after the quote completes, which stamps the start of
     * the hold.
     */
    private long holdStartMs = 0;
    private boolean quoteComplete = false;
    /**
     * Marks the current line as a buy, sell or fail response, held for RESP_MS instead of HOLD_MS.
     */
    private boolean isResponse = false;
    private static final long CHAR_MS = 40;
    private static final long HOLD_MS = 3000;
    private static final long RESP_MS = 2500;
    /**
     * Rebuilt from the player's inventory on every frame drawn in SELL mode.
     */
    private final List<SellableItem> sellable = new ArrayList<>();

    /**
     * slot is the inventory index sent with a sell packet.
     */
    private record SellableItem(int slot, ItemStack stack, int price) {}

    // ═══════════════════════ CONSTRUCTOR ═══════════════════════
    public ShopScreen(ShopDefinition shop, Map<Integer, Integer> stockCounts) {
        // A quote is picked and the open timer started here, so the open animation is timed from
        // construction.
        super(Component.m_237113_(shop.getShopName()));
        this.shop = shop;
        // Copied into a new map, so local decrements after a buy do not change the caller's map.
        this.localStock = new HashMap<>(stockCounts);
        pickQuote();
        openMs = System.currentTimeMillis();
    }

    /**
     * Layout is fixed fractions of the screen size: both panels span 12% to 75% of the height, the
     * left one 8% to 36% and the right one 64% to 92% of the width. Example: a 400-wide screen
     * gives the left panel x 32 to 144. The closing rebuild also clears the selection each time
     * this runs.
     */
    @Override
    protected void m_7856_() {
        lpLeft = (int)(this.f_96543_ * 0.08f);
        lpRight = (int)(this.f_96543_ * 0.36f);
        lpTop = (int)(this.f_96544_ * 0.12f);
        lpBottom = (int)(this.f_96544_ * 0.75f);

        rpLeft = (int)(this.f_96543_ * 0.64f);
        rpRight = (int)(this.f_96543_ * 0.92f);
        rpTop = (int)(this.f_96544_ * 0.12f);
        rpBottom = (int)(this.f_96544_ * 0.75f);

        qL = (int)(this.f_96543_ * 0.25f);
        qR = (int)(this.f_96543_ * 0.75f);
        qT = (int)(this.f_96544_ * 0.87f);
        qB = (int)(this.f_96544_ * 0.93f);

        abL = qL; abR = qR; abH = 20;
        abY = qT - abH - 3;

        rebuildList();
    }

    // ═══════════════════════ EASING ═══════════════════════
    private float easeOut(float t) { t = clamp01(t); return 1f-(1f-t)*(1f-t)*(1f-t); }
    /**
     * easeOut is cubic and easeIn quadratic, both clamping t first; easeOut(0.5) = 1 - 0.125 =
     * 0.875, while easeIn(0.5) = 0.25.
     */
    private float easeIn(float t) { t = clamp01(t); return t*t; }
    private float clamp01(float t) { return Math.min(1f, Math.max(0f, t)); }
    private float lerp(float a, float b, float t) { return a + (b-a)*clamp01(t); }

    /**
     * Scales a colour's alpha byte by renderAlpha so everything fades together; e.g. PANEL_BG
     * alpha 0xCC (204) at renderAlpha 0.5 becomes 102.
     */
    private int ca(int color) {
        if (renderAlpha >= 1f) return color;
        int a = (int)(((color >> 24) & 0xFF) * renderAlpha);
        return (color & 0x00FFFFFF) | (a << 24);
    }

    private void tickAbSlide(long now) {
        // The bar is wanted whenever something is selected; a change restarts the slide timer.
        boolean want = selectedIndex >= 0;
        if (want != abVisible) { abVisible = want; abAnimMs = now; }
        // abAnimMs starts at 0, so before any change t is 1 and the bar sits hidden from the first
        // frame.
        float t = abAnimMs > 0 ? clamp01((now - abAnimMs) / (float) AB_DUR) : 1f;
        float target = abVisible ? 0 : abH + 6;
        float from = abVisible ? abH + 6 : 0;
        // Slides in with easeOut and out with easeIn; e.g. 90 ms into showing gives t 0.5, easeOut
        // 0.875, so the offset is 26 - 26 × 0.875 = 3.25.
        abSlideOff = abVisible ? lerp(from, target, easeOut(t)) : lerp(from, target, easeIn(t));
    }

    /**
     * Returns the list alpha across a CAT_DUR fade. It falls from 1 to 0 in the first half, swaps
     * in pendingCat and rebuilds at the midpoint, then rises back to 1. Example: at 35 ms, raw
     * 0.25 gives 0.5 on the old list; at 105 ms, raw 0.75 gives 0.5 on the new one.
     */
    private float tickCatFade(long now) {
        if (catFadeMs == 0) return 1f;
        float raw = (now - catFadeMs) / (float) CAT_DUR;
        if (raw >= 1f) { catFadeMs = 0; return 1f; }
        if (raw < 0.5f) { catMidPoint = false; return 1f - raw * 2f; }
        if (!catMidPoint) { catMidPoint = true; activeCategory = pendingCat; rebuildList(); }
        return (raw - 0.5f) * 2f;
    }

    // ═══════════════════════ PERSPECTIVE HELPERS ═══════════════════════
    private float pScale(float x) {
        // Depth grows with horizontal distance from the pivot times sin(angle), and the scale is 1
        // at the pivot. Example for the left panel (sin 18° ≈ 0.309): a point 100 px left of the
        // pivot has z ≈ -30.9 and scale 350/319.1 ≈ 1.097.
        float z = (x - perspPivotX) * perspSin;
        return CAM / (CAM + z);
    }
    /**
     * The offset is foreshortened by cos(angle) and scaled by depth; continuing the example, -100
     * becomes about -100 × 0.951 × 1.097 ≈ -104.3 before panelXOff is added.
     */
    private float pX(float x) { float dx=x-perspPivotX; return perspPivotX+dx*perspCos*pScale(x)+panelXOff; }
    /**
     * Vertical positions scale about the screen's vertical centre, so top and bottom edges spread
     * apart toward the outer edge.
     */
    private float pY(float x, float y) { return perspCY+(y-perspCY)*pScale(x)+panelYOff; }

    /**
     * The pivot is the panel's inner edge, which stays at scale 1.
     */
    private void beginPersp(float angle, float pivotX) {
        perspActive=true; perspPivotX=pivotX; perspCY=this.f_96544_/2f;
        perspSin=(float)Math.sin(Math.toRadians(angle));
        perspCos=(float)Math.cos(Math.toRadians(angle));
    }
    private void endPersp() { perspActive=false; }

    /**
     * Projects all four corners, so a rectangle becomes a trapezoid.
     */
    private void pFill(GuiGraphics gg, int x1, int y1, int x2, int y2, int c) {
        c=ca(c);
        if(!perspActive){gg.m_280509_(x1,y1,x2,y2,c);return;}
        drawQuad(gg,pX(x1),pY(x1,y1),pX(x2),pY(x2,y1),pX(x2),pY(x2,y2),pX(x1),pY(x1,y2),c);
    }

    /**
     * Text is placed at the projected start point, rotated to the angle of the projected baseline
     * from x to x+50, and scaled uniformly by the depth at x, inside a pushed and popped pose.
     */
    private void pText(GuiGraphics gg, Font f, String t, int x, int y, int c) {
        c = ca(c);
        if (!perspActive) { gg.m_280056_(f, t, x, y, c, false); return; }
        float s = pScale(x);
        float ax = pX(x), ay = pY(x, y);
        float ex = pX(x + 50), ey = pY(x + 50, y);
        float a = (float) Math.atan2(ey - ay, ex - ax);
        gg.m_280168_().m_85836_();
        gg.m_280168_().m_252880_(ax, ay, 0);
        gg.m_280168_().m_252781_(Axis.f_252403_.m_252961_(a));
        gg.m_280168_().m_85841_(s, s, 1f);
        gg.m_280056_(f, t, 0, 0, c, false);
        gg.m_280168_().m_85849_();
    }

    /**
     * Item icons get the same translate and scale as text but no rotation.
     */
    private void pItem(GuiGraphics gg, ItemStack st, int x, int y) {
        if (!perspActive) { gg.m_280480_(st, x, y); return; }
        float s = pScale(x);
        float ax = pX(x), ay = pY(x, y);
        gg.m_280168_().m_85836_();
        gg.m_280168_().m_252880_(ax, ay, 0);
        gg.m_280168_().m_85841_(s, s, 1f);
        gg.m_280480_(st, 0, 0);
        gg.m_280168_().m_85849_();
    }

    private void pBorder(GuiGraphics gg, int l, int t, int r, int b, int c) {
        pFill(gg,l,t,r,t+1,c); pFill(gg,l,b-1,r,b,c);
        pFill(gg,l,t,l+1,b,c); pFill(gg,r-1,t,r,b,c);
    }

    /**
     * Two one-pixel strips of length sz per corner form an L shape, always in CORNER_ACCENT.
     */
    private void pCorners(GuiGraphics gg, int l, int t, int r, int b, int sz) {
        int a=CORNER_ACCENT;
        pFill(gg,l,t,l+sz,t+1,a); pFill(gg,l,t,l+1,t+sz,a);
        pFill(gg,r-sz,t,r,t+1,a); pFill(gg,r-1,t,r,t+sz,a);
        pFill(gg,l,b-1,l+sz,b,a); pFill(gg,l,b-sz,l+1,b,a);
        pFill(gg,r-sz,b-1,r,b,a); pFill(gg,r-1,b-sz,r,b,a);
    }

    // ═══════════════════════ FLAT HELPERS ═══════════════════════
    private void flatFill(GuiGraphics gg,int x1,int y1,int x2,int y2,int c) { gg.m_280509_(x1,y1,x2,y2,ca(c)); }
    private void flatText(GuiGraphics gg,Font f,String t,int x,int y,int c) { gg.m_280056_(f,t,x,y,ca(c),false); }
    private void flatBorder(GuiGraphics gg,int l,int t,int r,int b,int c) {
        flatFill(gg,l,t,r,t+1,c); flatFill(gg,l,b-1,r,b,c);
        flatFill(gg,l,t,l+1,b,c); flatFill(gg,r-1,t,r,b,c);
    }
    private void flatCorners(GuiGraphics gg,int l,int t,int r,int b,int sz) {
        int a=CORNER_ACCENT;
        flatFill(gg,l,t,l+sz,t+1,a); flatFill(gg,l,t,l+1,t+sz,a);
        flatFill(gg,r-sz,t,r,t+1,a); flatFill(gg,r-1,t,r,t+sz,a);
        flatFill(gg,l,b-1,l+sz,b,a); flatFill(gg,l,b-sz,l+1,b,a);
        flatFill(gg,r-sz,b-1,r,b,a); flatFill(gg,r-1,b-sz,r,b,a);
    }

    // ═══════════════════════ MAIN RENDER ═══════════════════════
    @Override
    public void m_88315_(GuiGraphics gg, int mouseX, int mouseY, float pt) {
        // Draws one frame: animation progress first, then both tilted panels, then the flat action
        // bar and quote box, then the superclass's widgets on top.
        Font font = this.f_96547_;
        long now = System.currentTimeMillis();

        // While closing, open progress is pinned at 1, so only the close curve drives the fade.
        float openP = closing ? 1f : easeOut(clamp01((now-openMs)/(float)OPEN_DUR));
        float closeP = 0f;
        // Once the close curve completes, the superclass close is called and nothing more is
        // drawn.
        if (closing) { closeP = easeIn(clamp01((now-closeMs)/(float)CLOSE_DUR)); if(closeP>=1f){doClose=true;super.m_7379_();return;} }
        // Example: 175 ms after opening, easeOut(0.5) gives 0.875, and every colour fades to that
        // through ca.
        float animP = openP*(1f-closeP);
        renderAlpha = animP;

        // Bob of ±1.5 px with a period of about 17.6 s (2π × 2800 ms).
        float idleY = (float)(Math.sin(now/2800.0)*1.5);
        // Mouse position is normalized to -0.5..0.5, and Math.max guards a zero-size screen;
        // parallax spans ±1.25 px horizontally and ±0.75 px vertically.
        float mNorm = (float)mouseX/Math.max(1,this.f_96543_) - 0.5f;
        float parallaxX = mNorm*2.5f;
        float parallaxY = ((float)mouseY/Math.max(1,this.f_96544_) - 0.5f)*1.5f;

        // Panels start 28 px low, rise into place while opening and sink 28 px again while
        // closing.
        float slideY = lerp(28,0,openP)+lerp(0,28,closeP);
        // Must run before the left panel draws, since it may swap the category and rebuild
        // displayItems.
        float listAlpha = tickCatFade(now);
        tickAbSlide(now);

        panelYOff = slideY + idleY + parallaxY;
        // The left panel shifts opposite to the mouse and the right panel with it.
        panelXOff = -parallaxX;
        beginPersp(ANGLE, lpRight);
        pFill(gg,lpLeft,lpTop,lpRight,lpBottom,PANEL_BG);
        pBorder(gg,lpLeft,lpTop,lpRight,lpBottom,BORDER_GOLD);
        pCorners(gg,lpLeft,lpTop,lpRight,lpBottom,CORNER_SZ);
        renderLeftPanel(gg,font,mouseX,mouseY,listAlpha,now);
        endPersp();

        panelXOff = parallaxX;
        beginPersp(-ANGLE, rpLeft);
        pFill(gg,rpLeft,rpTop,rpRight,rpBottom,PANEL_BG);
        pBorder(gg,rpLeft,rpTop,rpRight,rpBottom,BORDER_GOLD);
        pCorners(gg,rpLeft,rpTop,rpRight,rpBottom,CORNER_SZ);
        renderRightPanel(gg,font);
        endPersp();
        // Reset so the flat parts below are not shifted.
        panelXOff = 0;

        renderActionBar(gg,font,mouseX,mouseY,now);
        tickTypewriter(now);
        flatFill(gg,qL,qT,qR,qB,QUOTE_BG);
        flatBorder(gg,qL,qT,qR,qB,QUOTE_BORDER);
        flatCorners(gg,qL,qT,qR,qB,4);
        String vis=currentQuote.substring(0,Math.min(quoteCharIdx,currentQuote.length()));
        // The closing curly quote is appended only once every character is revealed.
        String disp="\u201C "+vis+(quoteComplete?" \u201D":"");
        flatText(gg,font,disp,(qL+qR)/2-font.m_92895_(disp)/2,qT+(qB-qT-font.f_92710_)/2,QUOTE_TEXT);
        super.m_88315_(gg,mouseX,mouseY,pt);
    }

    // ═══════════════════════ LEFT PANEL ═══════════════════════
    private void renderLeftPanel(GuiGraphics gg, Font font, int mx, int my, float listAlpha, long now) {
        // Each section pushes y down, and the click handler and scroll handler repeat the same
        // arithmetic, so spacing changes must be made in all of them.
        int cl=lpLeft+PAD, cr=lpRight-PAD;
        // Maps the mouse into the panel's unprojected space so hover tests can use layout
        // coordinates.
        int[] lf=inverseMouse(mx,my,ANGLE,lpRight);
        mx=lf[0]; my=lf[1];
        String ahnStr=(int)AhnClientCache.getCurrent()+" Ahn";
        pText(gg,font,ahnStr,cr-font.m_92895_(ahnStr),lpTop+PAD,TEXT_AHN);
        int y=lpTop+PAD+14;

        if(shop.hasCategories()){
            List<String> cats=new ArrayList<>(); cats.add("All"); cats.addAll(shop.getCategories());
            // Tabs are capped at 40 px; e.g. four categories plus "All" in a 96 px column give
            // 96/5 = 19 px each.
            int tabW=Math.min((cr-cl)/cats.size(),40);
            for(int i=0;i<cats.size();i++){
                String cat=cats.get(i); int tx=cl+i*tabW;
                boolean active=Objects.equals(activeCategory,i==0?null:cat);
                boolean hov=mx>=tx&&mx<tx+tabW-1&&my>=y&&my<y+TAB_H;
                pFill(gg,tx,y,tx+tabW-1,y+TAB_H,active?TAB_ACTIVE:hov?TAB_HOVER:TAB_INACTIVE);
                // Labels longer than five characters are cut to four plus a dot, e.g. "Weapons"
                // becomes "Weap.".
                String lbl=cat.length()>5?cat.substring(0,4)+".":cat;
                pText(gg,font,lbl,tx+(tabW-font.m_92895_(lbl))/2,y+3,TEXT_WHITE);
            }
            y+=TAB_H+2;
        }

        if(shop.canSell()){
            int mid=(cl+cr)/2;
            pFill(gg,cl,y,mid-1,y+12,mode==Mode.BUY?TAB_ACTIVE:TAB_INACTIVE);
            pFill(gg,mid+1,y,cr,y+12,mode==Mode.SELL?TAB_ACTIVE:TAB_INACTIVE);
            pText(gg,font,"Buy",cl+(mid-cl-font.m_92895_("Buy"))/2,y+2,TEXT_WHITE);
            pText(gg,font,"Sell",mid+(cr-mid-font.m_92895_("Sell"))/2,y+2,TEXT_WHITE);
            // The toggle is drawn 12 px tall but advances y by TAB_H + 2, matching the list offset
            // the click handler uses.
            y+=TAB_H+2;
        }

        pFill(gg,cl,y,cr,y+1,DIVIDER);
        y+=3;

        // Apply category fade alpha to list content
        float savedAlpha=renderAlpha;
        // Only the list fades; the header above keeps renderAlpha, which is restored afterwards.
        renderAlpha*=listAlpha;

        if(mode==Mode.BUY) renderBuyList(gg,font,mx,my,cl,cr,y,now);
        else { refreshSellable(); renderSellList(gg,font,mx,my,cl,cr,y); }

        renderAlpha=savedAlpha;
    }

    private void renderBuyList(GuiGraphics gg,Font font,int mx,int my,int cl,int cr,int listTop,long now){
        // Rows that fit above the bottom padding at 18 px each; e.g. 130 px of space gives 7 rows.
        int maxVis=(lpBottom-PAD-listTop)/ITEM_ROW_H;
        for(int i=0;i<Math.min(displayItems.size(),maxVis);i++){
            int di=i+scrollOffset;
            if(di>=displayItems.size())break;
            ShopDefinition.IndexedEntry ie=displayItems.get(di);
            ShopEntry entry=ie.entry(); int idx=ie.index();
            int rowY=listTop+i*ITEM_ROW_H;
            boolean oos=isOos(idx,entry);
            // Checks a single unit; the action bar re-checks price times quantity.
            boolean afford=AhnClientCache.getCurrent()>=entry.getBuyPrice();
            boolean hov=mx>=cl&&mx<=cr&&my>=rowY&&my<rowY+ITEM_ROW_H;
            boolean sel=di==selectedIndex;

            // Selection flash
            float selFlash=0;
            // Fades linearly from 1 to 0 over SEL_DUR ms, only on the row just selected.
            if(sel && selectFlashIdx==di && selectFlashMs>0){
                selFlash=1f-clamp01((now-selectFlashMs)/(float)SEL_DUR);
            }

            // Out-of-stock rows always get the red tint, even when selected or hovered.
            if(oos) pFill(gg,cl,rowY,cr,rowY+ITEM_ROW_H,OUT_BG);
            else if(sel){
                pFill(gg,cl,rowY,cr,rowY+ITEM_ROW_H,SELECTED_BG);
                if(selFlash>0){
                    // Peak flash alpha is 0x55 (85), layered over SELECTED_BG; pFill still applies
                    // renderAlpha.
                    int flashA=(int)(selFlash*0x55);
                    pFill(gg,cl,rowY,cr,rowY+ITEM_ROW_H,(flashA<<24)|0xD4AA55);
                }
            }
            else if(hov) pFill(gg,cl,rowY,cr,rowY+ITEM_ROW_H,HOVER_BG);
            pItem(gg,entry.getDisplayStack(),cl+1,rowY+1);
            pText(gg,font,entry.getDisplayStack().m_41786_().getString(),cl+19,rowY+5,oos?TEXT_DISABLED:TEXT_WHITE);

            // The stock count sits left of the price, so its x repeats the price-width
            // calculation.
            if(entry.hasLimitedStock()){
                int stk=getStock(idx);
                // A count of 2 or less uses the low-stock colour; zero or missing stock (read as
                // -1) shows "OUT".
                String ss=stk<=0?"OUT":"x"+stk;
                int sc=stk<=0?TEXT_OUT:stk<=2?STOCK_LOW:STOCK_OK;
                int sx=cr-QUICK_W-4-font.m_92895_(entry.getBuyPrice()+"A")-4-font.m_92895_(ss);
                pText(gg,font,ss,sx,rowY+5,sc);
            }
            String pr=entry.getBuyPrice()+"A";
            pText(gg,font,pr,cr-QUICK_W-4-font.m_92895_(pr),rowY+5,afford?TEXT_AHN:TEXT_DISABLED);
            // The quick-buy button appears only when one unit is in stock and affordable.
            if(!oos&&afford){
                int bx=cr-QUICK_W; boolean bh=mx>=bx&&mx<bx+QUICK_W&&my>=rowY+2&&my<rowY+ITEM_ROW_H-2;
                pFill(gg,bx,rowY+2,bx+QUICK_W,rowY+ITEM_ROW_H-2,bh?QUICK_BUY_HOV:QUICK_BUY_BG);
                pText(gg,font,"+",bx+3,rowY+5,TEXT_WHITE);
            }
        }
    }

    private void renderSellList(GuiGraphics gg,Font font,int mx,int my,int cl,int cr,int listTop){
        int maxVis=(lpBottom-PAD-listTop)/ITEM_ROW_H;
        for(int i=0;i<Math.min(sellable.size(),maxVis);i++){
            int di=i+scrollOffset;
            if(di>=sellable.size())break;
            SellableItem item=sellable.get(di);
            int rowY=listTop+i*ITEM_ROW_H;
            boolean hov=mx>=cl&&mx<=cr&&my>=rowY&&my<rowY+ITEM_ROW_H;
            boolean sel=di==selectedIndex;
            if(sel) pFill(gg,cl,rowY,cr,rowY+ITEM_ROW_H,SELECTED_BG);
            else if(hov) pFill(gg,cl,rowY,cr,rowY+ITEM_ROW_H,HOVER_BG);
            pItem(gg,item.stack,cl+1,rowY+1);
            String name=item.stack.m_41786_().getString();
            // Stacks of more than one show their count after the name.
            if(item.stack.m_41613_()>1) name+=" x"+item.stack.m_41613_();
            pText(gg,font,name,cl+19,rowY+5,TEXT_WHITE);
            pText(gg,font,"+"+item.price+"A",cr-font.m_92895_("+"+item.price+"A"),rowY+5,TEXT_AHN);
        }
    }

    // ═══════════════════════ RIGHT PANEL ═══════════════════════
    private void renderRightPanel(GuiGraphics gg, Font font) {
        // Shows the shop name and seller line, then details for the selected buy or sell item,
        // falling back to the shop description when nothing valid is selected.
        int cl=rpLeft+PAD, cr=rpRight-PAD, cw=cr-cl;
        pText(gg,font,shop.getShopName(),cl,rpTop+PAD,TEXT_WHITE);
        String sub=shop.getSellerName();
        if(shop.getSellerTitle()!=null) sub+="  \u2502  "+shop.getSellerTitle();
        pText(gg,font,sub,cl,rpTop+PAD+14,TEXT_DIM);
        pFill(gg,cl,rpTop+PAD+28,cr,rpTop+PAD+29,DIVIDER);
        int dy=rpTop+PAD+34;

        // The size check guards against a selection left over from a list that has since shrunk.
        if(mode==Mode.BUY && selectedIndex>=0 && selectedIndex<displayItems.size()){
            ShopDefinition.IndexedEntry ie=displayItems.get(selectedIndex);
            ShopEntry e=ie.entry(); int idx=ie.index();
            pText(gg,font,e.getDisplayStack().m_41786_().getString(),cl,dy,TEXT_WHITE);
            pText(gg,font,e.getBuyPrice()+" Ahn each",cl,dy+14,TEXT_AHN);
            if(e.hasLimitedStock()){
                int stk=getStock(idx);
                pText(gg,font,stk<=0?"Out of Stock":stk+" in stock",cl,dy+26,stk<=0?TEXT_OUT:STOCK_OK);
            }
            if(e.getFlavorText()!=null){
                List<String> lines=wrap(e.getFlavorText(),cw,font);
                // Starts 42 px below dy to leave room for the name, price and stock lines.
                for(int i=0;i<lines.size();i++) pText(gg,font,lines.get(i),cl,dy+42+i*(font.f_92710_+2),TEXT_DIM);
            }
        } else if(mode==Mode.SELL && selectedIndex>=0 && selectedIndex<sellable.size()){
            SellableItem item=sellable.get(selectedIndex);
            pText(gg,font,item.stack.m_41786_().getString(),cl,dy,TEXT_WHITE);
            pText(gg,font,"Sell for "+item.price+" Ahn",cl,dy+14,TEXT_AHN);
        } else if(shop.getDescription()!=null){
            List<String> lines=wrap(shop.getDescription(),cw,font);
            for(int i=0;i<lines.size();i++) pText(gg,font,lines.get(i),cl,dy+i*(font.f_92710_+2),TEXT_DIM);
        }
    }

    // ═══════════════════════ ACTION BAR ═══════════════════════
    private void renderActionBar(GuiGraphics gg, Font font, int mx, int my, long now) {
        // Skips drawing once the bar is hidden at least abH + 4 px down; with nothing selected,
        // only the empty bar is drawn while it slides away.
        if(abSlideOff>=abH+4 && !abVisible) return;

        int ay=abY+(int)abSlideOff;
        // Flash strength falls from 1 to 0 over BUY_FLASH_DUR ms after a purchase and tints the
        // border.
        float buyFlash=buyFlashMs>0?Math.max(0f,1f-(now-buyFlashMs)/(float)BUY_FLASH_DUR):0f;
        int borderCol=buyFlash>0?blendColor(BORDER_GOLD,FLASH_GOLD,buyFlash):BORDER_GOLD;

        flatFill(gg,abL,ay,abR,ay+abH,ACTION_BG);
        flatBorder(gg,abL,ay,abR,ay+abH,borderCol);

        if(selectedIndex<0) return;
        // cx walks rightward from 8 px inside the bar as each control is laid out.
        int btnH=font.f_92710_+6, btnY=ay+(abH-btnH)/2, cx=abL+8;

        if(mode==Mode.BUY && selectedIndex<displayItems.size()){
            ShopDefinition.IndexedEntry ie=displayItems.get(selectedIndex);
            ShopEntry entry=ie.entry();
            boolean oos=isOos(ie.index(),entry);
            boolean canAfford=AhnClientCache.getCurrent()>=entry.getBuyPrice()*buyQuantity;
            // Limited entries cap the quantity at the remaining stock (at least 1); unlimited ones
            // cap it at 64.
            int maxQty=entry.hasLimitedStock()?Math.max(1,getStock(ie.index())):64;
            // This clamp runs while drawing, so buyQuantity shrinks on the next frame after stock
            // falls.
            buyQuantity=Math.min(buyQuantity,maxQty);
            // Quantity controls and the total appear only while in stock.
            if(!oos){
                int bw=12;
                boolean mh=mx>=cx&&mx<cx+bw&&my>=btnY&&my<btnY+btnH;
                flatFill(gg,cx,btnY,cx+bw,btnY+btnH,buyQuantity>1?(mh?BUTTON_HOVER:BUTTON_BG):BUTTON_DISABLED);
                flatBorder(gg,cx,btnY,cx+bw,btnY+btnH,BORDER_GOLD);
                flatText(gg,font,"-",cx+(bw-font.m_92895_("-"))/2,btnY+(btnH-font.f_92710_)/2,buyQuantity>1?TEXT_WHITE:TEXT_DISABLED);
                cx+=bw+4;
                String qs=String.valueOf(buyQuantity);
                flatText(gg,font,qs,cx,ay+(abH-font.f_92710_)/2,TEXT_WHITE);
                // The plus button follows the quantity text, so its x depends on the digit count;
                // the click handler measures the same string.
                cx+=font.m_92895_(qs)+4;
                boolean ph=mx>=cx&&mx<cx+bw&&my>=btnY&&my<btnY+btnH;
                flatFill(gg,cx,btnY,cx+bw,btnY+btnH,buyQuantity<maxQty?(ph?BUTTON_HOVER:BUTTON_BG):BUTTON_DISABLED);
                flatBorder(gg,cx,btnY,cx+bw,btnY+btnH,BORDER_GOLD);
                flatText(gg,font,"+",cx+(bw-font.m_92895_("+"))/2,btnY+(btnH-font.f_92710_)/2,buyQuantity<maxQty?TEXT_WHITE:TEXT_DISABLED);
                cx+=bw+10;
                // Example: price 15 at quantity 4 shows "= 60 Ahn", in red if the balance is below
                // 60.
                int total=entry.getBuyPrice()*buyQuantity;
                String s="= "+total+" Ahn";
                flatText(gg,font,s,cx,ay+(abH-font.f_92710_)/2,canAfford?TEXT_AHN:TEXT_OUT);
            }
            String lbl=oos?"Out of Stock":"Buy";
            int bw=font.m_92895_(lbl)+12, bx=abR-8-bw;
            boolean bh=!oos&&canAfford&&mx>=bx&&mx<bx+bw&&my>=btnY&&my<btnY+btnH;
            boolean enabled=!oos&&canAfford;
            flatFill(gg,bx,btnY,bx+bw,btnY+btnH,enabled?(bh?BUTTON_HOVER:BUTTON_BG):BUTTON_DISABLED);
            flatBorder(gg,bx,btnY,bx+bw,btnY+btnH,enabled?BORDER_GOLD:BUTTON_DISABLED);
            flatText(gg,font,lbl,bx+(bw-font.m_92895_(lbl))/2,btnY+(btnH-font.f_92710_)/2,enabled?TEXT_WHITE:TEXT_DISABLED);
        } else if(mode==Mode.SELL && selectedIndex<sellable.size()){
            SellableItem item=sellable.get(selectedIndex);
            String s="Sell "+item.stack.m_41786_().getString()+" for "+item.price+" Ahn";
            flatText(gg,font,s,cx,ay+(abH-font.f_92710_)/2,TEXT_AHN);
            int bw=font.m_92895_("Sell")+12, bx=abR-8-bw;
            boolean bh=mx>=bx&&mx<bx+bw&&my>=btnY&&my<btnY+btnH;
            flatFill(gg,bx,btnY,bx+bw,btnY+btnH,bh?BUTTON_HOVER:BUTTON_BG);
            flatBorder(gg,bx,btnY,bx+bw,btnY+btnH,BORDER_GOLD);
            flatText(gg,font,"Sell",bx+(bw-font.m_92895_("Sell"))/2,btnY+(btnH-font.f_92710_)/2,TEXT_WHITE);
        }
    }

    /**
     * Interpolates each ARGB channel linearly and truncates; e.g. alpha between 0xBB (187) and
     * 0xFF (255) at t 0.5 is 221.
     */
    private int blendColor(int a, int b, float t) {
        int ar=(a>>16)&0xFF, ag=(a>>8)&0xFF, ab=a&0xFF, aa=(a>>24)&0xFF;
        int br=(b>>16)&0xFF, bg=(b>>8)&0xFF, bb=b&0xFF, ba=(b>>24)&0xFF;
        int r=(int)(ar+t*(br-ar)), g=(int)(ag+t*(bg-ag)), bl=(int)(ab+t*(bb-ab)), al=(int)(aa+t*(ba-aa));
        return (al<<24)|(r<<16)|(g<<8)|bl;
    }

    // ═══════════════════════ INPUT ═══════════════════════
    @Override
    public boolean m_7933_(int keyCode, int scanCode, int mods) {
        // Key code 256 starts the close animation and is consumed; while already closing, it falls
        // through to the superclass.
        if (keyCode == 256 && !closing) { closing = true; closeMs = System.currentTimeMillis(); return true; }
        return super.m_7933_(keyCode, scanCode, mods);
    }

    @Override
    public void m_7379_() {
        // Any close request first starts the animation, which the render loop finishes.
        if (doClose) { super.m_7379_(); }
        else if (!closing) { closing = true; closeMs = System.currentTimeMillis(); }
    }

    /**
     * Handles left clicks only while not closing, testing category tabs, the buy/sell toggle, list
     * rows with their quick-buy buttons, then the action bar; the first hit consumes the click.
     */
    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        if(button!=0||closing) return super.m_6375_(mouseX,mouseY,button);
        int mx=(int)mouseX, my=(int)mouseY;

        // Panel hits use unprojected coordinates; the flat action bar below uses the raw mouse
        // position.
        int[] lf=inverseMouse(mx,my,ANGLE,lpRight);
        int lmx=lf[0], lmy=lf[1];
        int cl=lpLeft+PAD, cr=lpRight-PAD;

        if(shop.hasCategories()){
            int ty=lpTop+PAD+14;
            List<String> cats=new ArrayList<>(); cats.add("All"); cats.addAll(shop.getCategories());
            int tabW=Math.min((cr-cl)/cats.size(),40);
            for(int i=0;i<cats.size();i++){
                int tx=cl+i*tabW;
                if(lmx>=tx&&lmx<tx+tabW-1&&lmy>=ty&&lmy<ty+TAB_H){
                    String nc=i==0?null:cats.get(i);
                    if(!Objects.equals(nc,activeCategory)){
                        // The category is not changed here; the fade swaps it in at its midpoint.
                        // Clicking the active tab only consumes the click.
                        pendingCat=nc; catFadeMs=System.currentTimeMillis(); catMidPoint=false;
                    }
                    return true;
                }
            }
        }

        if(shop.canSell()){
            int tabY=lpTop+PAD+14+(shop.hasCategories()?TAB_H+2:0);
            int mid=(cl+cr)/2;
            if(lmy>=tabY&&lmy<tabY+12){
                // Switching to BUY rebuilds the list, which also clears selection and scroll.
                if(lmx>=cl&&lmx<mid){mode=Mode.BUY;rebuildList();return true;}
                if(lmx>=mid&&lmx<cr){mode=Mode.SELL;selectedIndex=-1;scrollOffset=0;refreshSellable();return true;}
            }
        }

        // Must match where renderLeftPanel's list starts: header 14, tabs TAB_H + 2, toggle TAB_H
        // + 2, divider 3.
        int listTop=lpTop+PAD+14+(shop.hasCategories()?TAB_H+2:0)+(shop.canSell()?TAB_H+2:0)+3;
        if(lmy>=listTop&&lmy<lpBottom-PAD&&lmx>=cl&&lmx<=cr){
            // Example: listTop 100, y 140 and scrollOffset 2 give 40/18 = 2 plus 2, entry 4.
            int clicked=(lmy-listTop)/ITEM_ROW_H+scrollOffset;
            int max=mode==Mode.BUY?displayItems.size():sellable.size();
            if(clicked>=0&&clicked<max){
                if(mode==Mode.BUY){
                    ShopDefinition.IndexedEntry ie=displayItems.get(clicked);
                    ShopEntry entry=ie.entry();
                    int rowY=listTop+(clicked-scrollOffset)*ITEM_ROW_H;
                    int qbx=cr-QUICK_W;
                    if(lmx>=qbx&&lmx<qbx+QUICK_W&&lmy>=rowY+2&&lmy<rowY+ITEM_ROW_H-2){
                        // Same in-stock and single-unit test that decides whether the button is
                        // drawn.
                        if(!isOos(ie.index(),entry)&&AhnClientCache.getCurrent()>=entry.getBuyPrice()){
                            ShopNetworking.BuyPacket.sendToServer(shop.getId(),ie.index(),1);
                            // Decrements the local count right away, never below 0, so the list
                            // updates before the server replies.
                            localStock.computeIfPresent(ie.index(),(k,v)->v>0?v-1:v);
                            triggerResponse(shop.getBuyResponses());
                            buyFlashMs=System.currentTimeMillis();
                        } else triggerResponse(shop.getFailResponses());
                        return true;
                    }
                    // Selecting resets quantity to 1; the flash starts only when the selection
                    // actually changes.
                    int prev=selectedIndex;
                    selectedIndex=clicked; buyQuantity=1;
                    if(selectedIndex!=prev){selectFlashMs=System.currentTimeMillis();selectFlashIdx=clicked;}
                } else selectedIndex=clicked;
                return true;
            }
        }

        if(selectedIndex>=0){
            int ay=abY+(int)abSlideOff;
            // Uses the bar's current slid position, so clicks match where it is drawn.
            if(my>=ay&&my<ay+abH){
                Font font=this.f_96547_;
                int btnH=font.f_92710_+6, btnY=ay+(abH-btnH)/2, cx=abL+8;
                if(mode==Mode.BUY && selectedIndex<displayItems.size()){
                    ShopDefinition.IndexedEntry ie=displayItems.get(selectedIndex);
                    ShopEntry entry=ie.entry();
                    boolean oos=isOos(ie.index(),entry);
                    int maxQty=entry.hasLimitedStock()?Math.max(1,getStock(ie.index())):64;
                    if(!oos){
                        int bw=12;
                        // Minus and plus repeat renderActionBar's layout and its limits of 1 and
                        // maxQty.
                        if(mx>=cx&&mx<cx+bw&&my>=btnY&&my<btnY+btnH&&buyQuantity>1){buyQuantity--;return true;}
                        cx+=bw+4+font.m_92895_(String.valueOf(buyQuantity))+4;
                        if(mx>=cx&&mx<cx+bw&&my>=btnY&&my<btnY+btnH&&buyQuantity<maxQty){buyQuantity++;return true;}
                    }
                    String lbl=oos?"Out of Stock":"Buy";
                    int bw=font.m_92895_(lbl)+12, bx=abR-8-bw;
                    if(!oos&&mx>=bx&&mx<bx+bw&&my>=btnY&&my<btnY+btnH){
                        int total=entry.getBuyPrice()*buyQuantity;
                        // The balance is checked against the full cost before sending; failure
                        // plays a fail response instead.
                        if(AhnClientCache.getCurrent()>=total){
                            ShopNetworking.BuyPacket.sendToServer(shop.getId(),ie.index(),buyQuantity);
                            // Only limited entries are decremented, clamped at 0.
                            if(entry.hasLimitedStock()) localStock.computeIfPresent(ie.index(),(k,v)->Math.max(0,v-buyQuantity));
                            buyQuantity=1; triggerResponse(shop.getBuyResponses());
                            buyFlashMs=System.currentTimeMillis();
                        } else triggerResponse(shop.getFailResponses());
                        return true;
                    }
                } else if(mode==Mode.SELL && selectedIndex<sellable.size()){
                    int bw=font.m_92895_("Sell")+12, bx=abR-8-bw;
                    int sellBtnH=font.f_92710_+6, sellBtnY=ay+(abH-sellBtnH)/2;
                    if(mx>=bx&&mx<bx+bw&&my>=sellBtnY&&my<sellBtnY+sellBtnH){
                        // The sellable list is rebuilt on the next SELL frame.
                        ShopNetworking.SellPacket.sendToServer(shop.getId(),sellable.get(selectedIndex).slot);
                        triggerResponse(shop.getSellResponses());
                        // Selection is cleared since the slot may now be empty.
                        selectedIndex=-1; return true;
                    }
                }
            }
        }
        return super.m_6375_(mouseX,mouseY,button);
    }

    /**
     * Inverts pX and pY for one panel. Solving sdx = dx·cos·CAM/(CAM + dx·sin) gives dx =
     * sdx·CAM/(cos·CAM − sdx·sin), and y is un-scaled about the centre by (CAM + dx·sin)/CAM.
     * Example: with the left panel's numbers, a screen offset of -104.3 maps back to about -100.
     */
    private int[] inverseMouse(int mx,int my,float angle,float pivotX){
        float sin=(float)Math.sin(Math.toRadians(angle)), cos=(float)Math.cos(Math.toRadians(angle));
        float cY=this.f_96544_/2f;
        float sdx=mx-pivotX;
        float denom=cos*CAM-sdx*sin;
        // Avoids dividing by a near-zero denominator by returning the raw position.
        if(Math.abs(denom)<0.001f) return new int[]{mx,my};
        float dx=sdx*CAM/denom;
        return new int[]{(int)(pivotX+dx),(int)(cY+(my-cY)*(CAM+dx*sin)/CAM)};
    }

    /**
     * One row per wheel event; negative delta scrolls down, stopping when the last item reaches
     * the bottom row. Example: 10 items with 6 visible rows allow offsets 0 to 4. The event is
     * always consumed.
     */
    @Override
    public boolean m_6050_(double mouseX, double mouseY, double delta) {
        int max=mode==Mode.BUY?displayItems.size():sellable.size();
        int listTop=lpTop+PAD+14+(shop.hasCategories()?TAB_H+2:0)+(shop.canSell()?TAB_H+2:0)+3;
        int maxVis=(lpBottom-PAD-listTop)/ITEM_ROW_H;
        if(delta<0&&scrollOffset<max-maxVis) scrollOffset++;
        else if(delta>0&&scrollOffset>0) scrollOffset--;
        return true;
    }

    // ═══════════════════════ TYPEWRITER ═══════════════════════
    private void tickTypewriter(long now) {
        // Reveals one character per frame once more than CHAR_MS has passed, so a 30-character
        // quote takes over 1.2 s, and longer at low frame rates. It then holds the line and picks
        // a new quote.
        if(currentQuote.isEmpty()) return;
        if(quoteComplete){
            long hold=isResponse?RESP_MS:HOLD_MS;
            // 0 means the hold has not started yet.
            if(holdStartMs==0) holdStartMs=now;
            else if(now-holdStartMs>hold){isResponse=false;pickQuote();}
        } else if(now-lastCharMs>CHAR_MS && quoteCharIdx<currentQuote.length()){
            quoteCharIdx++; lastCharMs=now;
            if(quoteCharIdx>=currentQuote.length()){quoteComplete=true;holdStartMs=0;}
        }
    }

    private void pickQuote(){
        if(shop.getQuotes().isEmpty()){currentQuote="";return;}
        // Picked uniformly at random, so the same quote can repeat.
        currentQuote=shop.getQuotes().get(random.nextInt(shop.getQuotes().size()));
        // isResponse is left alone here; tickTypewriter clears it before calling.
        quoteCharIdx=0;quoteComplete=false;lastCharMs=System.currentTimeMillis();
    }

    private void triggerResponse(List<String> r){
        if(r==null||r.isEmpty()) return;
        // Interrupts the showing line and restarts the typewriter with the response.
        currentQuote=r.get(random.nextInt(r.size()));
        quoteCharIdx=0;quoteComplete=false;isResponse=true;
        lastCharMs=System.currentTimeMillis();
    }

    // ═══════════════════════ HELPERS ═══════════════════════
    private void rebuildList(){
        // Reloads only when the client and its player exist, otherwise keeping the old list;
        // selection, scroll and quantity reset either way.
        if(this.f_96541_!=null&&this.f_96541_.f_91074_!=null)
            displayItems=shop.getVisibleEntries(this.f_96541_.f_91074_,activeCategory);
        selectedIndex=-1;scrollOffset=0;buyQuantity=1;
    }
    /**
     * -1 for indices absent from the map, which isOos treats as out of stock.
     */
    private int getStock(int i){return localStock.getOrDefault(i,-1);}
    /**
     * Entries without limited stock are never out of stock, whatever the map holds.
     */
    private boolean isOos(int i,ShopEntry e){return e.hasLimitedStock()&&getStock(i)<=0;}

    private void refreshSellable(){
        sellable.clear();
        if(!shop.canSell()||this.f_96541_==null||this.f_96541_.f_91074_==null)return;
        Inventory inv=this.f_96541_.f_91074_.m_150109_();
        for(int i=0;i<inv.m_6643_();i++){ItemStack s=inv.m_8020_(i);if(s.m_41619_())continue;
            // Only items with a positive sell price are listed, with their slot index for the sell
            // packet.
            int p=shop.getSellPriceFor(s.m_41720_());if(p>0)sellable.add(new SellableItem(i,s.m_41777_(),p));}
    }

    // ═══════════════════════ QUAD RENDERER ═══════════════════════
    private void drawQuad(GuiGraphics gg, float x1,float y1,float x2,float y2,
                          float x3,float y3,float x4,float y4, int color){
        // Unpacks ARGB into 0–1 floats and draws one blended position-colour quad with the current
        // pose matrix, so it follows the same transforms as other drawing.
        float a=((color>>24)&0xFF)/255f, r=((color>>16)&0xFF)/255f;
        float g=((color>>8)&0xFF)/255f, b=(color&0xFF)/255f;
        Matrix4f m=gg.m_280168_().m_85850_().m_252922_();
        RenderSystem.enableBlend(); RenderSystem.defaultBlendFunc();
        RenderSystem.setShader(GameRenderer::m_172811_);
        BufferBuilder buf=Tesselator.m_85913_().m_85915_();
        buf.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85815_);
        // Vertices go out in order 1, 4, 3, 2, the reverse of the order pFill passes them.
        buf.m_252986_(m,x1,y1,0).m_85950_(r,g,b,a).m_5752_();
        buf.m_252986_(m,x4,y4,0).m_85950_(r,g,b,a).m_5752_();
        buf.m_252986_(m,x3,y3,0).m_85950_(r,g,b,a).m_5752_();
        buf.m_252986_(m,x2,y2,0).m_85950_(r,g,b,a).m_5752_();
        BufferUploader.m_231202_(buf.m_231175_());
        RenderSystem.disableBlend();
    }

    /**
     * Greedy wrap on single spaces; a word wider than maxW on its own still gets its own unbroken
     * line.
     */
    private List<String> wrap(String text,int maxW,Font f){
        List<String> lines=new ArrayList<>();StringBuilder c=new StringBuilder();
        for(String w:text.split(" ")){String t=c.isEmpty()?w:c+" "+w;
            // The !c.isEmpty() check keeps an overlong first word from producing an empty line.
            if(f.m_92895_(t)>maxW&&!c.isEmpty()){lines.add(c.toString());c=new StringBuilder(w);}
            else c=new StringBuilder(t);}
        if(!c.isEmpty())lines.add(c.toString());return lines;
    }
    @Override public boolean m_7043_(){return false;}
}
