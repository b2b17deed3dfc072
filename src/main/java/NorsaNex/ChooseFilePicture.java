package NorsaNex;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.filechooser.FileNameExtensionFilter;

/**
 * Picking a product's picture and copying it into the pictures folder.
 */
public class ChooseFilePicture {

    // The chosen file's absolute path goes into the label; on cancel the label stays as it was.
    public void chooseFile(JLabel label) {
        JFileChooser fc = new JFileChooser();
        fc.setFileFilter(new FileNameExtensionFilter("ไฟล์ภาพ (jpg, png, gif)", "jpg", "jpeg", "png", "gif"));
        if (fc.showOpenDialog(label) == JFileChooser.APPROVE_OPTION) {
            label.setText(fc.getSelectedFile().getAbsolutePath());
        }
    }

    public void createDirectory(String path) {
        new File(path).mkdirs();
    }

    // Copies source over dest.
    public void copyIconLogo(File source, File dest) throws IOException {
        Files.copy(source.toPath(), dest.toPath(), StandardCopyOption.REPLACE_EXISTING);
    }
}
