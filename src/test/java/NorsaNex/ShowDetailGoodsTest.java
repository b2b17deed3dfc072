package NorsaNex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class ShowDetailGoodsTest {

    private final File picture = new File("d://GoodsPicture//TEST-SHOW-1.jpg");

    @AfterEach
    void close() throws Exception {
        TestSupport.closeWindows();
        picture.delete();
    }

    @Test
    void hoveringAPictureInTheStripShowsThatProductAndAClickPutsItsCode() throws Exception {
        TestSupport.reset();
        // Price 25 and stock 5 come back as 25.00 and 5.00 in the detail labels.
        TestSupport.exec("INSERT INTO code (code, name, unit, pricesale, total) VALUES ('TEST-SHOW-1', 'ขนมปัง', 'ชิ้น', 25, 5)");
        picture.getParentFile().mkdirs();
        ImageIO.write(new BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB), "jpg", picture);
        TestSupport.onEdt(() -> {
            SaleCash sc = new SaleCash();
            JTable strip = TestSupport.field(sc, "jTable2");
            int row = 0;
            // Column 1 of the strip holds each picture's file name, which is how the seeded
            // product's row is found.
            while (!"TEST-SHOW-1.jpg".equals(strip.getValueAt(row, 1))) {
                row++;
            }
            Rectangle cell = strip.getCellRect(row, 0, true);
            // A mouse move 5 pixels inside the row's first cell, with no buttons or clicks, opens
            // the detail window that SaleCash keeps in detailWindow.
            strip.dispatchEvent(new MouseEvent(strip, MouseEvent.MOUSE_MOVED, 0, 0, cell.x + 5, cell.y + 5, 0, false));
            ShowDetailGoods detail = sc.detailWindow;
            assertTrue(detail.isShowing());
            assertEquals("ขนมปัง", TestSupport.<JLabel>field(detail, "jLabel2").getText());
            assertEquals("ราคาขาย: 25.00", TestSupport.<JLabel>field(detail, "jLabel4").getText());
            assertEquals("คงเหลือ: 5.00", TestSupport.<JLabel>field(detail, "jLabel5").getText());

            strip.dispatchEvent(new MouseEvent(strip, MouseEvent.MOUSE_EXITED, 0, 0, -1, -1, 0, false));
            // Leaving the strip clears detailWindow and disposes the window it held.
            assertNull(sc.detailWindow);
            assertTrue(!detail.isDisplayable());

            // The row is selected before the single click at the same spot inside the cell.
            strip.setRowSelectionInterval(row, row);
            strip.dispatchEvent(new MouseEvent(strip, MouseEvent.MOUSE_CLICKED, 0, 0, cell.x + 5, cell.y + 5, 1, false));
            assertEquals("TEST-SHOW-1", TestSupport.<JTextField>field(sc, "jTextField5").getText());
        });
    }
}
