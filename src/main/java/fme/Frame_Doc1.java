// Página dos documentos a remeter ("Doc1", e "Doc2" noutra instância): a caixa do visto e a DocList do registo, com as suas notas, na página de Frame_ElegProm.
package fme;

import java.awt.Rectangle;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class Frame_Doc1 extends Frame_ElegProm {

	private static final long serialVersionUID = 1L;

	/**
	 * O membro escondido do campo "visto", que o volta a vazio. Não está num grupo com a caixa do
	 * visto, para que esta se possa desmarcar com o rato.
	 */
	public JCheckBox jCheckBox_VistoClear = new JCheckBox();

	private JCheckBox jCheckBox_Visto = null;
	/**
	 * Moldura da coluna das caixas. O seu y é o topo da lista de documentos; a altura acompanha a
	 * lista (setComponentSize).
	 */
	public JLabel jLabel_ColunaFrame = null;

	/**
	 * O visto em y 10; a DocList põe os documentos a partir do y de jLabel_ColunaFrame (40), com as
	 * caixas na coluna x 579 a 628.
	 */
	public Frame_Doc1() {
		super();
		jLabel_PAG.setText("   ELEMENTOS A REMETER À ENTIDADE GESTORA");
		titulo = jLabel_PAG.getText();
		jLabel_ColunaFrame = new JLabel();
		jLabel_ColunaFrame.setBounds(new Rectangle(579, 40, 49, 20));
		jLabel_ColunaFrame.setBorder(BorderFactory.createEtchedBorder());
		getjPanel_Docs().setSize(getjPanel_Docs().getWidth(), 70);
		getjPanel_Docs().add(getJCheckBox_Visto(), null);
		getjPanel_Docs().add(jLabel_ColunaFrame, null);
		refresh();
	}

	public JPanel getjPanel_Docs() {
		return getjPanel_Promotor();
	}

	public JCheckBox getJCheckBox_Visto() {
		if (jCheckBox_Visto == null) {
			jCheckBox_Visto = new JCheckBox();
			jCheckBox_Visto.setBounds(new Rectangle(12, 10, 612, 20));
			jCheckBox_Visto.setText("O promotor compromete-se a apresentar os documentos seguidamente indicados");
			jCheckBox_Visto.setFont(fmeFrame.letra_titulo);
		}
		return jCheckBox_Visto;
	}

	/**
	 * height: altura da lista (DocList.height); n_notas: número de notas, já escritas em
	 * jLabel_Notas. A moldura da coluna desce até ao fim da lista.
	 */
	public void setComponentSize(int height, int n_notas) {
		jLabel_ColunaFrame.setSize(jLabel_ColunaFrame.getWidth(), Math.max(20, height - jLabel_ColunaFrame.getY() - 8));
		set_promotor_size(height, n_notas);
	}

	/**
	 * O registo desta instância: CBData.Doc2 quando a página está carregada como "Doc2".
	 */
	private CBRegisto_Doc1 registo() {
		return fmeFrame.Paginas.getPage("Doc2") == this ? CBData.Doc2 : CBData.Doc1;
	}

	public void clear_page() {
		registo().clear();
	}

	public CHValid_Grp validar_pg() {
		CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption(registo().getPagina()));
		grp.add_grp(registo().validar(null));
		return grp;
	}
}
