package com.belvolor;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import net.minecraft.class_124;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_7919;
import net.minecraft.class_7923;

/**
 * Menu K: grade fixa 9x5 de itens. Cada celula e um botao de clique real que
 * seleciona/desseleciona automaticamente. Painel proprio (nao e um inventario).
 */
public class LootMenuScreen extends class_437 {

	private static final int COLUMNS = 9;
	private static final int ROWS = 5;
	private static final int CELL = 22;
	private static final int PER_PAGE = COLUMNS * ROWS; // 45 itens por pagina
	private static final int GRID_W = COLUMNS * CELL;   // 198
	private static final int GRID_H = ROWS * CELL;      // 110
	private static final int SIDE_W = 120;
	private static final int PAD = 10;
	private static final int PANEL_W = PAD + GRID_W + PAD + SIDE_W + PAD; // 348
	/**
	 * Tall enough for the page buttons, which end at panelTop + 182 (48 + 110 + 4 + 20).
	 */
	private static final int PANEL_H = 192;

	/** Itens que nao sao suposto aparecer (criativo/obter por comandos). */
	private static final Set<String> CREATIVE_ONLY = Set.of(
			"bedrock", "barrier", "light", "structure_void", "structure_block", "jigsaw",
			"debug_stick", "knowledge_book", "spawner",
			"trial_spawner", "vault", "end_portal_frame", "reinforced_deepslate",
			"budding_amethyst", "frogspawn", "petrified_oak_slab", "test_block",
			"test_instance_block", "command_block_minecart");

	/** Um item do registo: referencia real, icone, nome do jogo e nome no idioma escolhido. */
	private record Entry(class_1792 item, class_1799 stack, String gameName, String name, String id) {
	}

	private final List<Entry> allEntries = new ArrayList<>();
	private List<Entry> filtered;
	private final List<class_4185> cells = new ArrayList<>();

	private class_342 searchBox;
	private class_4185 statusButton;
	private class_4185 viewButton;
	private class_4185 clearButton;
	private class_4185 languageButton;

	private boolean onlySelected = false;
	private int page = 0;

	private int panelX, panelTop;
	private int gridX, gridY, sideX;

	/**
	 * Walks the whole registry each time the menu is opened.
	 */
	public LootMenuScreen() {
		super(class_2561.method_43470("BelvoLor"));

		// Constroi a lista de itens com os nomes no idioma escolhido.
		for (class_1792 item : class_7923.field_41178) {
			if (item == class_1802.field_8162) {
				continue;
			}
			String path = class_7923.field_41178.method_10221(item).method_12832();
			if (isCreativeOnly(path)) {
				continue;
			}
			class_1799 stack = new class_1799(item);
			String gameName = stack.method_7964().getString();

			allEntries.add(new Entry(item, stack, gameName, Lang.itemName(item, gameName), path));
		}

		// List.sort is stable, so equal names keep registry order.
		allEntries.sort(Comparator.comparing(Entry::name));
		filtered = new ArrayList<>(allEntries);

		// Remove da lista todos os itens de criativo ja selecionados e guarda a
		// alteracao no ficheiro.
		boolean changed = LootConfig.SELECTED
				.removeIf(item -> isCreativeOnly(class_7923.field_41178.method_10221(item).method_12832()));

		if (changed) {
			LootConfig.save();
		}
	}

	/**
	 * Example: "chain_command_block" matches the suffix and "infested_stone" the prefix.
	 */
	private static boolean isCreativeOnly(String path) {
		if (CREATIVE_ONLY.contains(path)) {
			return true;
		}
		if (path.endsWith("command_block") || path.endsWith("_spawn_egg") || path.startsWith("infested_")) {
			return true;
		}
		return false;
	}

	@Override
	protected void method_25426() {
		panelX = (field_22789 - PANEL_W) / 2;
		// On short screens the top is clamped to 4 px.
		panelTop = Math.max(4, (field_22790 - PANEL_H) / 2);
		gridX = panelX + PAD;
		gridY = panelTop + 48;
		sideX = gridX + GRID_W + PAD;

		// Barra de pesquisa (por baixo do titulo)
		String previous = searchBox != null ? searchBox.method_1882() : "";
		searchBox = new class_342(field_22793, gridX, panelTop + 22, GRID_W, 18, Lang.tr("belvolor.menu.search"));
		searchBox.method_1880(50);
		searchBox.method_1852(previous);
		searchBox.method_1863(text -> {
			// Any edit goes back to page 0 before refiltering.
			page = 0;
			applyFilter();
		});
		method_37063(searchBox);
		method_48265(searchBox);

		// 45 celulas da grade fixa, todas clicaveis
		cells.clear();
		for (int i = 0; i < PER_PAGE; i++) {
			final int cellIndex = i;
			// Example: i = 10 gives column 1, row 1, at gridX + 22, gridY + 22.
			int x = gridX + (i % COLUMNS) * CELL;
			int y = gridY + (i / COLUMNS) * CELL;

			class_4185 cell = class_4185.method_46430(class_2561.method_43473(), b -> onCellClicked(cellIndex))
					.method_46434(x, y, CELL, CELL)
					.method_46431();
			cells.add(cell);
			method_37063(cell);
		}

		// Navegacao entre paginas: por baixo da grade, separada da barra de estado
		int navY = navY();
		method_37063(class_4185.method_46430(class_2561.method_43470("<"), b -> {
			if (page > 0) {
				page--;
				refreshCells();
			}
		}).method_46434(gridX, navY, 20, 20).method_46431());

		method_37063(class_4185.method_46430(class_2561.method_43470(">"), b -> {
			// Stops at the last page, so the list is never paged past its end.
			if (page + 1 < totalPages()) {
				page++;
				refreshCells();
			}
		}).method_46434(gridX + GRID_W - 20, navY, 20, 20).method_46431());

		// Painel direito: 4 botoes de topo + estatisticas.
		statusButton = class_4185.method_46430(statusText(), b -> {
			LootConfig.enabled = !LootConfig.enabled;
			refreshTexts();
		}).method_46434(sideX, panelTop + 22, SIDE_W, 20).method_46431();
		method_37063(statusButton);

		viewButton = class_4185.method_46430(viewText(), b -> {
			onlySelected = !onlySelected;
			page = 0;
			applyFilter();
			refreshTexts();
		}).method_46434(sideX, panelTop + 46, SIDE_W, 20).method_46431();
		method_37063(viewButton);

		clearButton = class_4185.method_46430(Lang.tr("belvolor.menu.clear"), b -> {
			LootConfig.clear();
			// Refiltered so the "selected only" view empties right away.
			applyFilter();
		}).method_46434(sideX, panelTop + 70, SIDE_W, 20).method_46431();
		method_37063(clearButton);

		languageButton = class_4185.method_46430(languageText(), b -> {
			Lang.cycle();
			// Names are rebuilt before filtering, because applyFilter reads the names and order of
			// allEntries.
			rebuildNames();
			applyFilter();
			refreshTexts();
		}).method_46434(sideX, panelTop + 94, SIDE_W, 20).method_46431();
		method_37063(languageButton);

		// Runs last: refreshCells needs the cells created above.
		applyFilter();
	}

	/** Linha dos botoes <,> */
	private int navY() {
		return gridY + GRID_H + 4;
	}

	// ===== Textos dos botoes (no idioma escolhido) =====

	private class_2561 statusText() {
		if (LootConfig.enabled) {
			return Lang.tr("belvolor.menu.status_on").method_27692(class_124.field_1060);
		} else {
			return Lang.tr("belvolor.menu.status_off").method_27692(class_124.field_1061);
		}
	}

	private class_2561 viewText() {
		return Lang.tr(onlySelected ? "belvolor.menu.view_selected" : "belvolor.menu.view_all");
	}

	private class_2561 languageText() {
		return Lang.tr("belvolor.menu.language")
				.method_10852(class_2561.method_43470(": " + Lang.shortName(Lang.getCurrent())));
	}

	private void refreshTexts() {
		statusButton.method_25355(statusText());
		viewButton.method_25355(viewText());
		clearButton.method_25355(Lang.tr("belvolor.menu.clear"));
		languageButton.method_25355(languageText());
	}

	/** Reconstroi os nomes de todos os itens depois de mudar de idioma (ordenados outra vez). */
	private void rebuildNames() {
		List<Entry> rebuilt = new ArrayList<>();
		for (Entry e : allEntries) {
			rebuilt.add(new Entry(e.item(), e.stack(), e.gameName(),
					Lang.itemName(e.item(), e.gameName()), e.id()));
		}
		rebuilt.sort(Comparator.comparing(Entry::name));
		allEntries.clear();
		allEntries.addAll(rebuilt);
	}

	private int totalPages() {
		// Ceiling division with a minimum of 1. For example, 0 entries give 1 page, 45 give 1, and
		// 46 give 2.
		return Math.max(1, (filtered.size() + PER_PAGE - 1) / PER_PAGE);
	}

	private void applyFilter() {
		// Covers calls made before method_25426 has created the box.
		String query = searchBox == null ? "" : searchBox.method_1882().trim().toLowerCase(Locale.ROOT);
		List<Entry> result = new ArrayList<>();

		for (Entry entry : allEntries) {
			if (onlySelected && !LootConfig.SELECTED.contains(entry.item())) {
				continue;
			}
			// A query matches the translated name, the game name or the registry path.
			if (!query.isEmpty() && !entry.name().toLowerCase(Locale.ROOT).contains(query)
					&& !entry.gameName().toLowerCase(Locale.ROOT).contains(query)
					&& !entry.id().contains(query)) {
				continue;
			}
			result.add(entry);
		}

		filtered = result;
		// Falls back to page 0 when the filter leaves fewer pages than the current one.
		if (page >= totalPages()) {
			page = 0;
		}
		refreshCells();
	}

	/** Mostra na grade a pagina atual; celulas vazias ficam escondidas. */
	private void refreshCells() {
		int start = page * PER_PAGE;

		for (int i = 0; i < cells.size(); i++) {
			class_4185 cell = cells.get(i);
			int index = start + i;
			if (index < filtered.size()) {
				cell.field_22764 = true;
				cell.method_47400(class_7919.method_47407(class_2561.method_43470(filtered.get(index).name())));
			} else {
				// Cells past the end of filtered are hidden. onCellClicked still checks the bound
				// itself.
				cell.field_22764 = false;
			}
		}
	}

	private void onCellClicked(int cellIndex) {
		// Same index formula as refreshCells and method_25394. They must stay in step.
		int index = page * PER_PAGE + cellIndex;
		if (index < filtered.size()) {
			LootConfig.toggle(filtered.get(index).item());
			// Em "so os selecionados", desaparece da lista quando e removido.
			if (onlySelected) {
				applyFilter();
			}
		}
	}

	@Override
	public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
		// Fundo do painel: borda cinzenta + corpo escuro + fundo escuro da grade.
		context.method_25294(panelX - 2, panelTop - 2, panelX + PANEL_W + 2, panelTop + PANEL_H + 2, 0xFF5A5A5A);
		context.method_25294(panelX, panelTop, panelX + PANEL_W, panelTop + PANEL_H, 0xF0101010);
		context.method_25294(gridX - 1, gridY - 1, gridX + GRID_W + 1, gridY + GRID_H + 1, 0xFF000000);

		// Desenha widgets (pesquisa, paginas e botoes de topo).
		super.method_25394(context, mouseX, mouseY, delta);

		// Titulo, centrado no topo do painel.
		context.method_27534(field_22793, Lang.tr("belvolor.menu.title"), panelX + PANEL_W / 2, panelTop + 8, 0xFFFFFFFF);

		// Icones de tamanho normal dentro de cada celula da grade.
		int start = page * PER_PAGE;
		// Stops at the same index where refreshCells starts hiding cells.
		for (int i = 0; i < cells.size(); i++) {
			int index = start + i;
			if (index >= filtered.size()) {
				break;
			}
			Entry entry = filtered.get(index);
			int x = gridX + (i % COLUMNS) * CELL;
			int y = gridY + (i / COLUMNS) * CELL;

			// Translucent fill inset by 1 px, then four 1 px edges around the 22 px cell.
			if (LootConfig.SELECTED.contains(entry.item())) {
				int green = 0xFF55FF55;
				context.method_25294(x + 1, y + 1, x + CELL - 1, y + CELL - 1, 0x6655FF55);

				context.method_25294(x, y, x + CELL, y + 1, green);
				context.method_25294(x, y + CELL - 1, x + CELL, y + CELL, green);
				context.method_25294(x, y, x + 1, y + CELL, green);
				context.method_25294(x + CELL - 1, y, x + CELL, y + CELL, green);
			}

			// (22 - 16) / 2 = 3 centres a standard 16 px icon in the cell.
			context.method_51427(entry.stack(), x + 3, y + 3);
		}

		// Barra de paginas: por baixo da grade, em linha propria (nunca por cima dos itens).
		String pageText = (page + 1) + " / " + totalPages();
		context.method_27534(field_22793, class_2561.method_43470(pageText), gridX + GRID_W / 2, navY() + 6, 0xFFFFFFFF);

		// Painel direito: contagens, por baixo dos botoes de topo (que terminam em panelTop + 114)
		int sideCenter = sideX + SIDE_W / 2;
		// Starts 8 px below the last button (panelTop + 114). The second line sits 14 px lower.
		context.method_27534(field_22793, Lang.tr("belvolor.menu.selected", LootConfig.SELECTED.size()), sideCenter, panelTop + 122, 0xFFFFFFFF);
		context.method_27534(field_22793, Lang.tr("belvolor.menu.showing", filtered.size()), sideCenter, panelTop + 136, 0xFFAAAAAA);
	}
}
