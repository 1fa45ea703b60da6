import {AppRegistry, View} from 'react-native';

AppRegistry.registerComponent('zdzm_sharecharger', () => View);
