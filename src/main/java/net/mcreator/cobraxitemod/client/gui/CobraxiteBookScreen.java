/*
 * Renders the guide book as a two-page spread built from filled rectangles and wrapped translated
 * text. The home page lists the categories, and every other category has a fixed two-page layout.
 * The only state is the current category and page, and each navigation action changes them and
 * then calls updateButtons so the widgets match. init lays everything out from the screen size,
 * and renderBackground draws the book beneath the widgets on every frame.
 */
package net.mcreator.cobraxitemod.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.util.FormattedCharSequence;

public class CobraxiteBookScreen extends Screen {
    /**
     * These are the book's size in GUI pixels; every fill and button position is derived from them
     * together with leftPos and topPos.
     */
    private static final int BOOK_WIDTH = 420;
    private static final int BOOK_HEIGHT = 250;

    /**
     * This is the top-left corner of the book, centred in init and computed again whenever init
     * runs, for example when the screen is resized.
     */
    private int leftPos;
    private int topPos;
    /**
     * Zero-based page index within currentCategory; previousPage and nextPage keep it between 0
     * and getMaximumPage, and any category change resets it to 0.
     */
    private int currentPage;
    private Category currentCategory = Category.HOME;

    private Button previousButton;
    private Button nextButton;
    private Button homeButton;
    /**
     * Holds the six category buttons so updateButtons can show or hide them together; it is
     * cleared before they are rebuilt so a repeated init leaves no stale entries.
     */
    private final List<Button> categoryButtons = new ArrayList<>();

    private enum Category {
        HOME("home"),
        RESOURCES("resources"),
        COBRAS("cobras"),
        WATER("water"),
        EQUIPMENT("equipment"),
        EXPLOSIVES("explosives"),
        TIPS("tips");

        /**
         * Suffix used in both the category title key and the page text keys.
         */
        private final String translationName;

        Category(String translationName) {
            this.translationName = translationName;
        }
    }

    public CobraxiteBookScreen() {
        super(CobraxiteGuideTexts.component("gui.cobraxite_guide.title"));
    }

    @Override
    protected void init() {
        super.init();

        // Centring example: a 480-wide screen gives leftPos = (480 - 420) / 2 = 30, and a screen
        // narrower than the book gives a negative value.
        leftPos = (width - BOOK_WIDTH) / 2;
        topPos = (height - BOOK_HEIGHT) / 2;

        // The buttons must exist before updateButtons runs, because it dereferences homeButton,
        // previousButton and nextButton.
        createCategoryButtons();
        createNavigationButtons();
        updateButtons();
    }

    private void createCategoryButtons() {
        categoryButtons.clear();

        // The category buttons sit on the right page, starting 25 pixels past the centre. Each row
        // is 24 pixels below the last, which leaves a 4-pixel gap between the 20-pixel buttons.
        int buttonX = leftPos + BOOK_WIDTH / 2 + 25;
        int buttonY = topPos + 48;
        int buttonWidth = 160;
        int buttonHeight = 20;
        int spacing = 24;

        addCategoryButton(Category.RESOURCES, buttonX, buttonY, buttonWidth, buttonHeight);
        addCategoryButton(Category.COBRAS, buttonX, buttonY + spacing, buttonWidth, buttonHeight);
        addCategoryButton(Category.WATER, buttonX, buttonY + spacing * 2, buttonWidth, buttonHeight);
        addCategoryButton(Category.EQUIPMENT, buttonX, buttonY + spacing * 3, buttonWidth, buttonHeight);
        addCategoryButton(Category.EXPLOSIVES, buttonX, buttonY + spacing * 4, buttonWidth, buttonHeight);
        addCategoryButton(Category.TIPS, buttonX, buttonY + spacing * 5, buttonWidth, buttonHeight);
    }

    private void addCategoryButton(Category category, int x, int y, int width, int height) {
        // The lambda captures category, so each button opens its own category.
        Button button = Button.builder(
            getCategoryName(category),
            pressedButton -> openCategory(category)
        )
            .bounds(x, y, width, height)
            .build();

        categoryButtons.add(button);
        addRenderableWidget(button);
    }

    private void createNavigationButtons() {
        // The navigation row sits 29 pixels above the book's bottom edge, with home at the left,
        // the arrows on either side of the spine and close at the right.
        homeButton = addRenderableWidget(Button.builder(
            CobraxiteGuideTexts.component("gui.cobraxite_guide.home"),
            button -> openHome()
        )
            .bounds(leftPos + 12, topPos + BOOK_HEIGHT - 29, 70, 20)
            .build());

        previousButton = addRenderableWidget(Button.builder(
            Component.literal("<"),
            button -> previousPage()
        )
            .bounds(leftPos + BOOK_WIDTH / 2 - 55, topPos + BOOK_HEIGHT - 29, 25, 20)
            .build());

        nextButton = addRenderableWidget(Button.builder(
            Component.literal(">"),
            button -> nextPage()
        )
            .bounds(leftPos + BOOK_WIDTH / 2 + 30, topPos + BOOK_HEIGHT - 29, 25, 20)
            .build());

        // Close stays visible and active on every page because updateButtons never changes it.
        addRenderableWidget(Button.builder(
            CobraxiteGuideTexts.component("gui.cobraxite_guide.close"),
            button -> onClose()
        )
            .bounds(leftPos + BOOK_WIDTH - 72, topPos + BOOK_HEIGHT - 29, 60, 20)
            .build());
    }

    private void openCategory(Category category) {
        currentCategory = category;
        currentPage = 0;
        updateButtons();
    }

    private void openHome() {
        currentCategory = Category.HOME;
        currentPage = 0;
        updateButtons();
    }

    private void previousPage() {
        // The bound check keeps currentPage from dropping below 0.
        if (currentPage > 0) {
            currentPage--;
            updateButtons();
        }
    }

    private void nextPage() {
        // The bound check keeps currentPage from passing the last page.
        if (currentPage < getMaximumPage()) {
            currentPage++;
            updateButtons();
        }
    }

    /**
     * Highest zero-based page index: 0 for HOME and 1 for every other category, so each category
     * has exactly two pages.
     */
    private int getMaximumPage() {
        if (currentCategory == Category.HOME) {
            return 0;
        }

        return 1;
    }

    /**
     * On the home page only the category buttons show. Everywhere else they are hidden and home
     * and both arrows show, and each arrow is active only when a page lies in its direction, so on
     * the first page only next is active.
     */
    private void updateButtons() {
        boolean onHomePage = currentCategory == Category.HOME;

        for (Button categoryButton : categoryButtons) {
            categoryButton.visible = onHomePage;
            categoryButton.active = onHomePage;
        }

        homeButton.visible = !onHomePage;
        homeButton.active = !onHomePage;

        previousButton.visible = !onHomePage;
        previousButton.active = !onHomePage && currentPage > 0;

        nextButton.visible = !onHomePage;
        nextButton.active = !onHomePage && currentPage < getMaximumPage();
    }

    @Override
    public void renderBackground(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        // Replaces the default background with a flat translucent dark overlay, then draws the
        // book on it. Screen.render draws this first, so the widgets appear on top of the book.
        guiGraphics.fill(0, 0, width, height, 0x99000000);
        renderBook(guiGraphics);
    }

    private void renderBook(GuiGraphics guiGraphics) {
        renderBookBackground(guiGraphics);

        if (currentCategory == Category.HOME) {
            renderHomePage(guiGraphics);
        } else {
            renderCategoryPage(guiGraphics);
        }
    }

    /**
     * Draw order sets the layering: first a shadow offset by (5, 6), then the cover, then the two
     * page panels inset 8 pixels, and last a 4-pixel spine centred on BOOK_WIDTH / 2 that covers
     * the gap between the panels.
     */
    private void renderBookBackground(GuiGraphics guiGraphics) {
        guiGraphics.fill(
            leftPos + 5,
            topPos + 6,
            leftPos + BOOK_WIDTH + 5,
            topPos + BOOK_HEIGHT + 6,
            0x66000000
        );

        guiGraphics.fill(
            leftPos,
            topPos,
            leftPos + BOOK_WIDTH,
            topPos + BOOK_HEIGHT,
            0xFF176C73
        );

        guiGraphics.fill(
            leftPos + 8,
            topPos + 8,
            leftPos + BOOK_WIDTH / 2 - 2,
            topPos + BOOK_HEIGHT - 8,
            0xFFF1E1B7
        );

        guiGraphics.fill(
            leftPos + BOOK_WIDTH / 2 + 2,
            topPos + 8,
            leftPos + BOOK_WIDTH - 8,
            topPos + BOOK_HEIGHT - 8,
            0xFFF1E1B7
        );

        guiGraphics.fill(
            leftPos + BOOK_WIDTH / 2 - 2,
            topPos + 8,
            leftPos + BOOK_WIDTH / 2 + 2,
            topPos + BOOK_HEIGHT - 8,
            0xFF795637
        );
    }

    private void renderHomePage(GuiGraphics guiGraphics) {
        // BOOK_WIDTH / 4 centres this heading on the left page, and the categories heading below
        // at three quarters of the width centres above the buttons.
        guiGraphics.drawCenteredString(
            font,
            CobraxiteGuideTexts.component("gui.cobraxite_guide.title"),
            leftPos + BOOK_WIDTH / 4,
            topPos + 21,
            0xFF176C73
        );

        // The wrap width leaves 22 pixels on both sides of the 210-pixel left half: 420 / 2 - 44 =
        // 166.
        drawWrappedText(
            guiGraphics,
            CobraxiteGuideTexts.component("gui.cobraxite_guide.welcome"),
            leftPos + 22,
            topPos + 52,
            BOOK_WIDTH / 2 - 44,
            0xFF3F2D1D
        );

        drawWrappedText(
            guiGraphics,
            CobraxiteGuideTexts.component("gui.cobraxite_guide.subtitle"),
            leftPos + 22,
            topPos + 88,
            BOOK_WIDTH / 2 - 44,
            0xFF3F2D1D
        );

        guiGraphics.drawCenteredString(
            font,
            CobraxiteGuideTexts.component("gui.cobraxite_guide.categories"),
            leftPos + BOOK_WIDTH / 2 + BOOK_WIDTH / 4,
            topPos + 21,
            0xFF176C73
        );
    }

    private void renderCategoryPage(GuiGraphics guiGraphics) {
        Component categoryName = getCategoryName(currentCategory);

        guiGraphics.drawCenteredString(
            font,
            categoryName,
            leftPos + BOOK_WIDTH / 2,
            topPos + 20,
            0xFF176C73
        );

        // Keys use one-based page numbers, so page index 1 of equipment reads
        // gui.cobraxite_guide.equipment.page.2 followed by .left or .right.
        String baseKey = "gui.cobraxite_guide." + currentCategory.translationName + ".page." + (currentPage + 1);

        drawWrappedText(
            guiGraphics,
            CobraxiteGuideTexts.component(baseKey + ".left"),
            leftPos + 20,
            topPos + 50,
            BOOK_WIDTH / 2 - 40,
            0xFF3F2D1D
        );

        drawWrappedText(
            guiGraphics,
            CobraxiteGuideTexts.component(baseKey + ".right"),
            leftPos + BOOK_WIDTH / 2 + 20,
            topPos + 50,
            BOOK_WIDTH / 2 - 40,
            0xFF3F2D1D
        );

        // The counter is one-based, reading 1 / 2 on the first page of a category and 2 / 2 on the
        // second.
        guiGraphics.drawCenteredString(
            font,
            Component.literal((currentPage + 1) + " / " + (getMaximumPage() + 1)),
            leftPos + BOOK_WIDTH / 2,
            topPos + BOOK_HEIGHT - 25,
            0xFF5C4631
        );
    }

    private Component getCategoryName(Category category) {
        return CobraxiteGuideTexts.component("gui.cobraxite_guide.category." + category.translationName);
    }

    private void drawWrappedText(
        GuiGraphics guiGraphics,
        Component text,
        int x,
        int y,
        int maximumWidth,
        int color
    ) {
        // font.split breaks the text into lines no wider than maximumWidth, and each line is drawn
        // 11 pixels below the previous one without a shadow.
        List<FormattedCharSequence> lines = font.split(text, maximumWidth);

        int currentY = y;

        for (FormattedCharSequence line : lines) {
            guiGraphics.drawString(font, line, x, currentY, color, false);
            currentY += 11;
        }
    }

    @Override
    public boolean isPauseScreen() {
        // Returning false keeps a single-player game running while the book is open.
        return false;
    }
}
