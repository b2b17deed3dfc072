package NorsaNex;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.ref.WeakReference;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

import org.junit.jupiter.api.Test;

class SetCodeTest {

    /**
     * Fills the five entry fields in order: code, name, unit, cost and price. The picture path is
     * set separately through jLabel18.
     */
    private static void fill(SetCode screen, String code, String name, String unit, String cost, String price)
            throws Exception {
        TestSupport.<JTextField>field(screen, "jTextField1").setText(code);
        TestSupport.<JTextField>field(screen, "jTextField2").setText(name);
        TestSupport.<JTextField>field(screen, "jTextField4").setText(unit);
        TestSupport.<JTextField>field(screen, "jTextField6").setText(cost);
        TestSupport.<JTextField>field(screen, "jTextField7").setText(price);
    }

    @Test
    void savesAProductAndItsPictureWhereTheSaleScreensReadIt() throws Exception {
        TestSupport.reset();
        File picture = File.createTempFile("goods", ".png");
        // A real 8 by 8 PNG, so the chosen picture can be compared byte for byte with the saved
        // copy.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", picture);
        File saved = new File("d://GoodsPicture//TEST-SAVE-1.jpg"), noPicture = new File("d://GoodsPicture//TEST-SAVE-2.jpg");
        File replaced = new File("d://GoodsPicture//TEST-SAVE-3.jpg");
        try {
            // A picture left under a code is replaced by the one chosen for the new product.
            replaced.getParentFile().mkdirs();
            // A single byte, so if this file were left unchanged the final comparison would fail.
            Files.write(replaced.toPath(), new byte[]{1});
            TestSupport.onEdt(() -> {
                SetCode screen = new SetCode();
                // Cost and price are given with thousands separators and decimals, and the checks
                // below expect them stored as 1200 and 1250.
                fill(screen, "TEST-SAVE-1", "น้ำดื่ม", "ขวด", "1,200.00", "1,250.00");
                TestSupport.<JLabel>field(screen, "jLabel18").setText(picture.getAbsolutePath());
                TestSupport.<JButton>field(screen, "jButton3").doClick();
                // A product saved without a picture gets the blank NoPicture.jpg.
                fill(screen, "TEST-SAVE-2", "สบู่", "ก้อน", "20", "25");
                TestSupport.<JButton>field(screen, "jButton3").doClick();
                // A successful save empties the code field, ready for the next product.
                assertEquals("", TestSupport.<JTextField>field(screen, "jTextField1").getText());
                fill(screen, "TEST-SAVE-3", "ชา", "กล่อง", "30", "35");
                TestSupport.<JLabel>field(screen, "jLabel18").setText(picture.getAbsolutePath());
                TestSupport.<JButton>field(screen, "jButton3").doClick();
                screen.dispose();
            });
            assertEquals("น้ำดื่ม", TestSupport.value("SELECT name FROM code WHERE code = 'TEST-SAVE-1'"));
            assertEquals("ขวด", TestSupport.value("SELECT unit FROM code WHERE code = 'TEST-SAVE-1'"));
            assertEquals(1200, TestSupport.number("SELECT cost FROM code WHERE code = 'TEST-SAVE-1'"));
            assertEquals(1250, TestSupport.number("SELECT pricesale FROM code WHERE code = 'TEST-SAVE-1'"));
            assertEquals(25, TestSupport.number("SELECT pricesale FROM code WHERE code = 'TEST-SAVE-2'"));
            assertTrue(saved.isFile() && noPicture.isFile());
            // The saved file matches the chosen PNG byte for byte despite its .jpg name, so the
            // picture is stored as is.
            assertArrayEquals(Files.readAllBytes(picture.toPath()), Files.readAllBytes(saved.toPath()));
            // With no picture chosen, the saved file matches NoPicture.jpg, which is read from the
            // working directory.
            assertArrayEquals(Files.readAllBytes(new File("NoPicture.jpg").toPath()), Files.readAllBytes(noPicture.toPath()));
            assertArrayEquals(Files.readAllBytes(picture.toPath()), Files.readAllBytes(replaced.toPath()));
        } finally {
            // Every file written in the picture folder is removed, even when an assertion above
            // has failed.
            saved.delete();
            noPicture.delete();
            replaced.delete();
            picture.delete();
        }
    }

    @Test
    void refusesADuplicateCodeAndABlankName() throws Exception {
        TestSupport.reset();
        TestSupport.exec("INSERT INTO code(code, name, unit, cost, pricesale) VALUES('T5B01', 'เดิม', 'ชิ้น', 5, 7)");
        // MESSAGES is one static list shared by all tests. Emptying it here makes the two refusals
        // its first two entries.
        TestSupport.MESSAGES.clear();
        TestSupport.onEdt(() -> {
            SetCode screen = new SetCode();
            fill(screen, "T5B01", "ใหม่", "ชิ้น", "8", "9");
            // T5B01 is the code of the row seeded above, so this save is refused.
            TestSupport.<JButton>field(screen, "jButton3").doClick();
            fill(screen, "T5B02", "", "ชิ้น", "8", "9");
            TestSupport.<JButton>field(screen, "jButton3").doClick();
            screen.dispose();
        });
        assertEquals("รหัสสินค้า T5B01 มีแล้ว", TestSupport.MESSAGES.get(0));
        assertEquals("ใส่ชื่อสินค้าด้วย", TestSupport.MESSAGES.get(1));
        // Neither refused save added a row, and the seeded name is unchanged.
        assertEquals(1, TestSupport.number("SELECT COUNT(*) FROM code"));
        assertEquals("เดิม", TestSupport.value("SELECT name FROM code WHERE code = 'T5B01'"));
    }

    // F12 saves the open screen; a closed one lets go of its F12 shortcut, so nothing keeps it.
    @Test
    void f12SavesAndAClosedScreenIsLetGo() throws Exception {
        TestSupport.reset();
        File picture = new File("d://GoodsPicture//TEST-SAVE-4.jpg");
        // Only a weak reference is kept, so this list does not stop the screen from being
        // collected.
        List<WeakReference<SetCode>> closed = new ArrayList<>();
        try {
            TestSupport.onEdt(() -> {
                SetCode shut = new SetCode();
                closed.add(new WeakReference<>(shut));
                shut.dispose();
                SetCode screen = new SetCode();
                fill(screen, "TEST-SAVE-4", "ชา", "กล่อง", "30", "35");
                JTextField code = TestSupport.field(screen, "jTextField1");
                // The F12 press is dispatched straight to the code field, with no modifiers.
                code.dispatchEvent(new KeyEvent(code, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_F12, KeyEvent.CHAR_UNDEFINED));
                screen.dispose();
            });
            assertEquals(35, TestSupport.number("SELECT pricesale FROM code WHERE code = 'TEST-SAVE-4'"));
            // Runs up to 50 rounds, about one second in all. Each round flushes the event queue,
            // requests a collection and waits 20 ms, and the loop stops as soon as the reference
            // clears.
            for (int i = 0; i < 50 && closed.get(0).get() != null; i++) {
                TestSupport.onEdt(() -> { });
                System.gc();
                Thread.sleep(20);
            }
            assertNull(closed.get(0).get());
        } finally {
            // Saving without a picture writes a file under the code, as the first test shows, so
            // it is deleted here.
            picture.delete();
        }
    }

    // The cost field's number filter recomputes the price on every change.
    @Test
    void computesThePriceFromTheCostByPercentOrByAnAmount() throws Exception {
        TestSupport.reset();
        TestSupport.onEdt(() -> {
            SetCode screen = new SetCode();
            JTextField cost = TestSupport.field(screen, "jTextField6"), price = TestSupport.field(screen, "jTextField7");
            // jRadioButton3 selects the percentage mode, with its rate in jTextField10. The rate
            // is typed before the cost so that the change of cost uses it.
            TestSupport.<JRadioButton>field(screen, "jRadioButton3").doClick();
            TestSupport.<JTextField>field(screen, "jTextField10").setText("20");
            cost.setText("1,234.50");
            // 1,234.50 plus 20% is 1,234.50 × 1.2 = 1,481.40, shown with grouping and two
            // decimals.
            assertEquals("1,481.40", price.getText());

            // jRadioButton4 switches to adding a fixed amount from jTextField11: 1200 + 50 gives
            // 1,250.00.
            TestSupport.<JRadioButton>field(screen, "jRadioButton4").doClick();
            TestSupport.<JTextField>field(screen, "jTextField11").setText("50");
            cost.setText("1200");
            assertEquals("1,250.00", price.getText());
            screen.dispose();
        });
    }
}
