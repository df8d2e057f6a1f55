/*
 * Shows every registered item except air and creative-only ones as a paged grid, and clicking a
 * cell adds or removes that item in LootConfig.SELECTED, which is saved at once. The constructor
 * builds allEntries once, sorted by displayed name. applyFilter then derives filtered from it
 * using the view toggle and the search text, and refreshCells maps the current page onto a fixed
 * set of cell buttons. Rendering reads the same page and filtered list to draw icons, selection
 * frames and counters, so both must change together. Cycling the language rebuilds names and
 * refilters without reinitialising the screen.
 */
package com.belvolor;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

/**
 * Menu K: grelha de itens a saquear (a esquerda) e o painel a
 * direita com o interruptor Ligado/Desligado, a vista, a limpeza e o
 * idioma.
 */
public class LootMenuScreen extends Screen {
    private static final int COLUMNS = 9;
    private static final int ROWS = 5;
    private static final int CELL = 22;
    /**
     * 9 columns by 5 rows gives 45 items per page, which is also the number of cell buttons.
     */
    private static final int PER_PAGE = COLUMNS * ROWS;

    private static final int GRID_W = COLUMNS * CELL; // 198
    private static final int GRID_H = ROWS * CELL; // 110
    private static final int SIDE_W = 120;
    private static final int PAD = 10;
    private static final int PANEL_W = PAD + GRID_W + PAD + SIDE_W + PAD; // 348
    /**
     * The grid starts 48 below the top and ends at 158, and the page row runs from 162 to 182,
     * leaving 10 pixels before the 192 bottom edge.
     */
    private static final int PANEL_H = 192;

    // Cores ARGB.
    private static final int COL_PANEL = 0xF0101010;
    private static final int COL_BORDER = 0xFF5A5A5A;
    private static final int COL_SELECTED_BORDER = 0xFF55FF55;
    /**
     * The 0x66 alpha makes the green fill translucent behind the item icon.
     */
    private static final int COL_SELECTED_FILL = 0x6655FF55;

    // Itens apenas de criativo: nao aparecem nesta lista.
    // Os generos (_spawn_egg, command_block, infested_) cobrem tudo o resto.
    private static final Set<String> CREATIVE_ONLY = Set.of(
        "bedrock", "barrier", "light", "structure_void", "structure_block",
        "jigsaw", "debug_stick", "knowledge_book", "spawner", "trial_spawner",
        "vault", "end_portal_frame", "reinforced_deepslate", "budding_amethyst",
        "frogspawn", "petrified_oak_slab",
        "test_block", "test_instance_block", "command_block_minecart");

    /**
     * Only the registry path is tested, so the namespace is ignored; for example
     * "zombie_spawn_egg" matches by suffix and "infested_stone" by prefix.
     */
    private static boolean isCreativeOnly(String path) {
        return CREATIVE_ONLY.contains(path)
            || path.endsWith("command_block")
            || path.endsWith("_spawn_egg")
            || path.startsWith("infested_");
    }

    /**
     * gameName is the hover name in the game's language, name is the Lang.itemName result used for
     * sorting and tooltips, and id is the registry path used in search.
     */
    private record Entry(Item item, ItemStack stack, String gameName, String name, String id) {}

    private final List<Entry> allEntries = new ArrayList<>();
    /**
     * applyFilter replaces this list; a cell's entry is always filtered[page * PER_PAGE + cell].
     */
    private List<Entry> filtered;
    /**
     * Refilled on each init and reused across pages; only visibility and tooltip change.
     */
    private final List<Button> cells = new ArrayList<>();

    private EditBox searchBox;
    private Button statusButton;
    private Button viewButton;
    private Button clearButton;
    private Button languageButton;

    private boolean onlySelected = false;
    private int page = 0;

    // Calculado em init.
    private int panelX;
    private int panelTop;
    private int gridX;
    private int gridY;
    private int sideX;

    public LootMenuScreen() {
        super(Component.literal("BelvoLor"));
        // Names are resolved here, so a later language change needs rebuildNames.
        for (Item item : BuiltInRegistries.ITEM) {
            if (item == Items.AIR) {
                continue;
            }
            String id = BuiltInRegistries.ITEM.getKey(item).getPath();
            // Itens so de criativo nunca vao estar num bau de sobrevivencia.
            if (isCreativeOnly(id)) {
                continue;
            }
            ItemStack stack = new ItemStack(item);
            String gameName = stack.getHoverName().getString();
            allEntries.add(new Entry(item, stack, gameName, Lang.itemName(item, gameName), id));
        }
        // Ordena pelo nome mostrado.
        allEntries.sort(Comparator.comparing(Entry::name));
        filtered = new ArrayList<>(allEntries);

        // Itens so de criativo nao aparecem na lista; tiram-se da selecao
        // para nao contarem como "Selecionados" invisiveis.
        boolean removed = LootConfig.SELECTED.removeIf(
            item -> isCreativeOnly(BuiltInRegistries.ITEM.getKey(item).getPath()));
        // removeIf returns true only if something was removed, so the file is rewritten only then.
        if (removed) {
            LootConfig.save();
        }
    }

    @Override
    protected void init() {
        // The panel is centred horizontally, and panelTop is clamped to 4; for example, a 480-wide
        // window gives panelX = (480 - 348) / 2 = 66.
        panelX = (this.width - PANEL_W) / 2;
        panelTop = Math.max(4, (this.height - PANEL_H) / 2);
        gridX = panelX + PAD;
        // The grid sits below the search box, which spans panelTop + 22 to + 40.
        gridY = panelTop + 48;
        sideX = gridX + GRID_W + PAD;

        // O init corre de novo ao mudar o tamanho da janela - guarda o texto.
        String previous = searchBox != null ? searchBox.getValue() : "";
        searchBox = new EditBox(this.font, gridX, panelTop + 22, GRID_W, 18, Lang.tr("belvolor.menu.search"));
        searchBox.setMaxLength(50);
        searchBox.setValue(previous);
        // The responder is attached after setValue, and any later edit sends the view back to the
        // first page.
        searchBox.setResponder(text -> {
            page = 0;
            applyFilter();
        });
        this.addRenderableWidget(searchBox);
        this.setInitialFocus(searchBox);

        // A grelha e' sempre a mesma; quem muda e' o que cada celula mostra,
        // por isso crio os botoes uma vez e atualizo depois em vez de os
        // apagar e criar por pagina.
        cells.clear();
        for (int i = 0; i < PER_PAGE; i++) {
            int cellIndex = i;
            // Row-major layout: i = 10 gives column 1 and row 1, so the cell lands at gridX + 22,
            // gridY + 22.
            int x = gridX + (i % COLUMNS) * CELL;
            int y = gridY + (i / COLUMNS) * CELL;
            // cellIndex is a per-iteration copy so the lambda captures a fixed index.
            Button cell = Button.builder(Component.empty(), b -> onCellClicked(cellIndex))
                .bounds(x, y, CELL, CELL).build();
            cells.add(cell);
            this.addRenderableWidget(cell);
        }

        // Navegacao: so as setas; a contagem e' desenhada entre elas.
        int navY = navY();
        this.addRenderableWidget(Button.builder(Component.literal("<"), b -> {
            if (page > 0) {
                page--;
                refreshCells();
            }
        }).bounds(gridX, navY, 20, 20).build());

        this.addRenderableWidget(Button.builder(Component.literal(">"), b -> {
            // totalPages is at least 1, so on an empty list this never advances.
            if (page + 1 < totalPages()) {
                page++;
                refreshCells();
            }
        }).bounds(gridX + GRID_W - 20, navY, 20, 20).build());

        // Coluna da direita: interruptor, vista, limpeza e idioma.
        statusButton = Button.builder(statusText(), b -> {
            // BelvoLorClient checks this flag each tick; LootConfig.save writes only item ids, so
            // the switch is not written to the file.
            LootConfig.enabled = !LootConfig.enabled;
            refreshTexts();
        }).bounds(sideX, panelTop + 22, SIDE_W, 20).build();
        this.addRenderableWidget(statusButton);

        viewButton = Button.builder(viewText(), b -> {
            onlySelected = !onlySelected;
            page = 0;
            applyFilter();
            refreshTexts();
        }).bounds(sideX, panelTop + 46, SIDE_W, 20).build();
        this.addRenderableWidget(viewButton);

        clearButton = Button.builder(Lang.tr("belvolor.menu.clear"), b -> {
            // Refiltering afterwards empties the grid when only selected items are shown.
            LootConfig.clear();
            applyFilter();
        }).bounds(sideX, panelTop + 70, SIDE_W, 20).build();
        this.addRenderableWidget(clearButton);

        languageButton = Button.builder(languageText(), b -> {
            // Cycle first so itemName sees the new language, and rebuild names before applyFilter
            // because filtered is copied from allEntries. refreshTexts re-resolves every button
            // label.
            Lang.cycle();
            rebuildNames();
            applyFilter();
            refreshTexts();
        }).bounds(sideX, panelTop + 94, SIDE_W, 20).build();
        this.addRenderableWidget(languageButton);

        applyFilter();
    }

    /** Linha dos botoes de pagina: logo a seguir a grelha. */
    private int navY() {
        // gridY + 110 + 4 puts the arrows 4 pixels under the grid.
        return gridY + GRID_H + 4;
    }

    private Component statusText() {
        if (LootConfig.enabled) {
            return Lang.tr("belvolor.menu.status_on").withStyle(Style.EMPTY.withColor(0x55FF55));
        }
        return Lang.tr("belvolor.menu.status_off").withStyle(Style.EMPTY.withColor(0xFF5555));
    }

    private Component viewText() {
        return Lang.tr(onlySelected ? "belvolor.menu.view_selected" : "belvolor.menu.view_all");
    }

    private Component languageText() {
        return Lang.tr("belvolor.menu.language")
            .append(Component.literal(": " + Lang.shortName(Lang.getCurrent())));
    }

    /** Atualiza os textos dos botoes (estado/vista/limpeza/idioma), sem reconstruir o ecra. */
    private void refreshTexts() {
        statusButton.setMessage(statusText());
        viewButton.setMessage(viewText());
        // The clear label is reset too, because a language change alters it.
        clearButton.setMessage(Lang.tr("belvolor.menu.clear"));
        languageButton.setMessage(languageText());
    }

    /** Nova passagem pelos itens no idioma escolhido, sem reconstruir o ecra. */
    private void rebuildNames() {
        List<Entry> replaced = new ArrayList<>();
        for (Entry entry : allEntries) {
            // Records are immutable, so new entries are built; stack, gameName and id carry over
            // unchanged.
            replaced.add(new Entry(entry.item(), entry.stack(), entry.gameName(),
                Lang.itemName(entry.item(), entry.gameName()), entry.id()));
        }
        replaced.sort(Comparator.comparing(Entry::name));
        allEntries.clear();
        allEntries.addAll(replaced);
    }

    private int totalPages() {
        // Ceiling division: 46 entries give (46 + 44) / 45 = 2 pages, and 0 entries give max(1, 0)
        // = 1.
        return Math.max(1, (filtered.size() + PER_PAGE - 1) / PER_PAGE);
    }

    private void applyFilter() {
        // A null search box counts as an empty query; the query is trimmed and lowercased.
        String query = searchBox == null ? "" : searchBox.getValue().trim().toLowerCase(Locale.ROOT);
        List<Entry> result = new ArrayList<>();
        for (Entry entry : allEntries) {
            if (onlySelected && !LootConfig.SELECTED.contains(entry.item())) {
                continue;
            }
            // An entry passes if the query is found in the display name, the game name or the
            // registry path.
            if (!query.isEmpty()
                    && !entry.name().toLowerCase(Locale.ROOT).contains(query)
                    && !entry.gameName().toLowerCase(Locale.ROOT).contains(query)
                    && !entry.id().contains(query)) {
                continue;
            }
            result.add(entry);
        }
        filtered = result;

        // This keeps page in range; for example, on page 3, a filter leaving 50 entries (2 pages)
        // goes back to page 0.
        if (page >= totalPages()) {
            page = 0;
        }
        refreshCells();
    }

    /** Atualiza os botoes da grelha para a pagina atual. */
    private void refreshCells() {
        int start = page * PER_PAGE;
        for (int i = 0; i < cells.size(); i++) {
            Button cell = cells.get(i);
            int index = start + i;
            // Cells past the end of the list are hidden, so they cannot be clicked or show stale
            // tooltips.
            if (index < filtered.size()) {
                cell.visible = true;
                cell.setTooltip(Tooltip.create(Component.literal(filtered.get(index).name())));
            } else {
                cell.visible = false;
            }
        }
    }

    private void onCellClicked(int cellIndex) {
        int index = page * PER_PAGE + cellIndex;
        // Bounds check before the list lookup, in case the cell points past the end.
        if (index < filtered.size()) {
            LootConfig.toggle(filtered.get(index).item());
            // In the full view no refilter is needed, because rendering reads SELECTED every frame
            // to draw the highlight.
            if (onlySelected) {
                // Tirar o item da vista "so selecionados" apaga a celula.
                applyFilter();
            }
        }
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
        // A 2-pixel border is filled first, then the panel body over it.
        graphics.fill(panelX - 2, panelTop - 2, panelX + PANEL_W + 2, panelTop + PANEL_H + 2, COL_BORDER);
        graphics.fill(panelX, panelTop, panelX + PANEL_W, panelTop + PANEL_H, COL_PANEL);

        // Moldura fina a volta da grelha dos itens.
        graphics.fill(gridX - 1, gridY - 1, gridX + GRID_W + 1, gridY + GRID_H + 1, 0xFF000000);

        // Widgets draw after the panel backgrounds and before the icons, so highlights and icons
        // sit on top of the cell buttons.
        super.extractRenderState(graphics, mouseX, mouseY, partialTick);

        graphics.centeredText(this.font, Lang.tr("belvolor.menu.title"),
            panelX + PANEL_W / 2, panelTop + 8, 0xFFFFFFFF);

        // Itens da pagina atual.
        int start = page * PER_PAGE;
        for (int i = 0; i < cells.size(); i++) {
            int index = start + i;
            if (index >= filtered.size()) {
                break;
            }
            Entry entry = filtered.get(index);
            int x = gridX + (i % COLUMNS) * CELL;
            int y = gridY + (i / COLUMNS) * CELL;

            // Item selecionado: moldura + tom suave por tras do icone.
            if (LootConfig.SELECTED.contains(entry.item())) {
                // One translucent inner fill plus four 1-pixel strips (top, bottom, left, right)
                // form the frame.
                graphics.fill(x + 1, y + 1, x + CELL - 1, y + CELL - 1, COL_SELECTED_FILL);
                graphics.fill(x, y, x + CELL, y + 1, COL_SELECTED_BORDER);
                graphics.fill(x, y + CELL - 1, x + CELL, y + CELL, COL_SELECTED_BORDER);
                graphics.fill(x, y, x + 1, y + CELL, COL_SELECTED_BORDER);
                graphics.fill(x + CELL - 1, y, x + CELL, y + CELL, COL_SELECTED_BORDER);
            }

            // The offset of 3 centres a 16-pixel icon in a 22-pixel cell: (22 - 16) / 2 = 3.
            graphics.item(entry.stack(), x + 3, y + 3);
        }

        // Contagem por baixo dos itens, entre os botoes < e >.
        graphics.centeredText(this.font, Component.literal((page + 1) + " / " + totalPages()),
            gridX + GRID_W / 2, navY() + 6, 0xFFFFFFFF);

        // Estado no painel da direita.
        int sideCenter = sideX + SIDE_W / 2;
        // The selected count covers every saved item, while the showing count covers only what
        // passes the current filter.
        graphics.centeredText(this.font, Lang.tr("belvolor.menu.selected", LootConfig.SELECTED.size()),
            sideCenter, panelTop + 122, 0xFFFFFFFF);
        graphics.centeredText(this.font, Lang.tr("belvolor.menu.showing", filtered.size()),
            sideCenter, panelTop + 136, 0xFFAAAAAA);
    }
}
